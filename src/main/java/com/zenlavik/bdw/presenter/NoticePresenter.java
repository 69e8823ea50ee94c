/*
 * Relays an invite code from the InviteCodePresenter model to the message view through
 * showInviteCode. No request method is offered here, and the constructor casts the view to
 * Context, so the view must be a Context.
 */
package com.zenlavik.bdw.presenter;

import android.content.Context;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.contract.MessageContract;
import com.zenlavik.bdw.model.InviteCodePresenter;

public class NoticePresenter extends BasePresenter<InviteCodePresenter, MessageContract.MessageView> implements MessageContract.MessagePresenter  {

    Context context;

    public NoticePresenter(MessageContract.MessageView view) {
        super(view);
        context = (Context) view;
    }

    @Override
    protected InviteCodePresenter createModel() {
        return new InviteCodePresenter(this);
    }

    @Override
    public void showInviteCode(String inviteCode) {
        view.showInviteCode(inviteCode);
    }
}
