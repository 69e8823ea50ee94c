/*
 * MVP contract whose view displays an invite code string; the presenter interface inherits that
 * callback.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public class MessageContract {
    public interface MessagePresenter extends MessageView {
    }

    public interface MessageView extends LoadingView {
        void showInviteCode(String inviteCode);
    }
}
