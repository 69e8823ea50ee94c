// Stand-in for the chat SDK's EMChatManager (com.hyphenate.chat): every account's conversations, kept
// in memory; a sent message lands read in the sender's conversation and unread in the receiver's.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Loads the conversations from the local store into memory; they are held in memory already. */
    public void loadAllConversations() {
    }

    /** The logged-in account's conversations by peer (empty when logged out). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new LinkedHashMap<String, EMConversation>()
                : new LinkedHashMap<>(conversationsOf(user));
    }

    /** The logged-in account's conversation with {@code peer}, made when there is none; null when logged out. */
    public synchronized EMConversation getConversation(String peer) {
        String user = client.getCurrentUser();
        return user == null ? null : conversationOf(user, peer);
    }

    /** Delivers a message of the logged-in account; nothing is sent when it is not its sender. */
    public synchronized void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || !user.equals(message.getFrom())) {
            return;
        }
        conversationOf(user, message.getTo()).append(message, false);
        if (!user.equals(message.getTo())) {
            conversationOf(message.getTo(), user).append(message, true);
        }
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public int getUnreadMessageCount() {
        return getUnreadMsgsCount();
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private EMConversation conversationOf(String user, String peer) {
        Map<String, EMConversation> map = conversationsOf(user);
        EMConversation conversation = map.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            map.put(peer, conversation);
        }
        return conversation;
    }
}
