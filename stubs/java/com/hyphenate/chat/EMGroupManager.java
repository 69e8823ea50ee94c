// Stand-in for the chat SDK's EMGroupManager (com.hyphenate.chat). No group chats are made here.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /** Loads the groups from the local store into memory; they are held in memory already (none). */
    public void loadAllGroups() {
    }
}
