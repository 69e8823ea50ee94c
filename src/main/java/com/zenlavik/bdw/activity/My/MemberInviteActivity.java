/*
 * Shows the signed-in user's invite card. On each resume it fills in the display name, an invite
 * line and the avatar from the user info held by BaseApp. It then draws a QR code for an invite
 * address built from the user id. The QR bitmap is made in a runnable posted to the image view, so
 * it can use that view's measured size. The presenter is a NoticePresenter bound to this view, and
 * the share text is the same invite address with an .html suffix.
 */
package com.zenlavik.bdw.activity.My;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.contract.MessageContract;
import com.zenlavik.bdw.presenter.NoticePresenter;
import com.zenlavik.bdw.tools.ErweimaUtils;
import com.zenlavik.bdw.tools.GlideUtil;

/**
 * 会员邀请页面
 */

public class MemberInviteActivity extends BasePresenterActivity implements MessageContract.MessageView {


    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;

    /**
     * Replaced on every resume with a new bitmap sized to the image view.
     */
    private Bitmap qrBitmap;

    /**
     * Set only through showInviteCode.
     */
    private String inviteCode;

    @Override
    protected Detachable createPresenter() {
        // Goes through newPresenter, so a subclass can supply a different presenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_my_member_invite;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleRes(R.id.toolbar, R.string.main_account_member_invite);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not once, so returning to the screen re-reads the user info from
        // BaseApp.
        super.onResume();
        UserInfoBean userInfo2 = BaseApp.getUserInfo2();
        // With no user info, the views keep their layout contents and no QR code is drawn.
        if (userInfo2 != null) {
            String name;
            // The real name is used when it is non-empty; otherwise the nickname is used as is.
            if (!TextUtils.isEmpty(userInfo2.getReal_name())) {
                name = userInfo2.getReal_name();
            } else {
                name = userInfo2.getNickname();
            }
            tvName.setText(name);
            tvInvite.setText("邀你加入" + name + "的团队");
            GlideUtil.loadHeadPortrait(imgAvatar, userInfo2.getFace());

            if (BaseApp.getUserId() != null) {
                // Posting defers generation until the view has been laid out. Called directly
                // here, the measured width and height could still be 0 on the first resume.
                imgErweima.post(new Runnable() {
                    @Override
                    public void run() {
                        // The encoded text is a fixed address ending in /fuid/ followed by the
                        // user id.
                        qrBitmap = ErweimaUtils.generateBitmap("http://api.invite-service.example/api.php/user/mregister/fuid/" + BaseApp.getUserId(),
                                imgErweima.getMeasuredWidth(), imgErweima.getMeasuredHeight());
                        imgErweima.setImageBitmap(qrBitmap);
                    }
                });
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected String getShareContent() {
        // The same address as the QR code, with .html appended.
        return "http://api.invite-service.example/api.php/user/mregister/fuid/" + BaseApp.getUserId() + ".html";
    }

    @Override
    public void showInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    protected NoticePresenter newPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public void showEmpty() {

    }


}
