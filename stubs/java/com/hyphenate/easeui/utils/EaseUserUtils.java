// Stand-in for the chat UI kit's EaseUserUtils (com.hyphenate.easeui.utils): the hook through which the
// kit asks the app for the logged-in user's nickname and avatar (the app sets the handler).
package com.hyphenate.easeui.utils;

public class EaseUserUtils {

    /** Set by the app: answers the user-info JSON of the account that a token belongs to. */
    public static NickAndAvatarHandler getNickAndAvatarHandler;

    public interface NickAndAvatarHandler {
        void getNickAndAvatar(String token, GetNickAndAvatarListener listener);
    }

    public interface GetNickAndAvatarListener {
        void onGetNickAndAvatar(String json);
    }
}
