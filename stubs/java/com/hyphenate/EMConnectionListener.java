// Stand-in for the chat SDK's EMConnectionListener (com.hyphenate): told when the connection to the chat host drops.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
