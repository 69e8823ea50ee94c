package com.zenlavik.bdw.event;

/**
 * EventBus event: msg names what happened, data carries an optional payload.
 */
public class MessageEvent {

    public final String msg;
    public final Object data;

    public MessageEvent(String msg) {
        this(msg, null);
    }

    public MessageEvent(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }
}
