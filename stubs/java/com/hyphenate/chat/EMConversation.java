// Stand-in for the chat SDK's EMConversation (com.hyphenate.chat): one account's messages with one peer.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String peer;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String peer) {
        this.peer = peer;
    }

    public String conversationId() {
        return peer;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    /**
     * Only the counter is reset here, whereas the SDK's conversation also marks each of its
     * messages as read.
     */
    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }

    synchronized void append(EMMessage message, boolean isUnread) {
        messages.add(message);
        if (isUnread) {
            unread++;
        }
    }
}
