/*
 * Shows one chat message (avatar, nickname and text) as a short animated overlay, then reports
 * when the view is free again. showMessage fills the child views, marks the view pending and posts
 * the animation start; onAnimationStart makes it visible and clears pending, and onAnimationEnd
 * hides it and calls the listener. isHidden lets a caller pick an idle view.
 */
package com.zenlavik.bdw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseRelativeLayout;
import com.zenlavik.bdw.bean.MsgInfoBean;
import com.zenlavik.bdw.tools.GlideLoader;

public class BarrageView extends BaseRelativeLayout implements Animation.AnimationListener {
    @BindView(R.id.sivUserPhoto) ImageView userPhoto;
    @BindView(R.id.userName) TextView userName;
    @BindView(R.id.tvChatContent) TextView chatContent;
    private Animation animation;
    private OnAvailableListener availableListener;
    /**
     * True from showMessage until the posted animation actually starts, so isHidden does not
     * report the view as free in that gap.
     */
    private boolean pending;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_barrage;
    }

    @Override
    protected void initViews() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_barrage);
        animation.setAnimationListener(this);
        // The view starts invisible, so isHidden is true before any message is shown.
        setVisibility(INVISIBLE);
    }

    public void showMessage(final MsgInfoBean bean) {
        pending = true;
        bindMessage(bean);
        // startAnimation is deferred through the view's message queue instead of being called
        // directly, which is why pending is needed.
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation(animation);
            }
        });
    }

    private void bindMessage(MsgInfoBean bean) {
        GlideLoader.displayImage(getContext(), bean.userPhoto, R.drawable.wd_mrtx, R.drawable.wd_mrtx, userPhoto);
        userName.setText(bean.nickName);
        chatContent.setText(bean.chatMsg);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        setVisibility(VISIBLE);
        pending = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is hidden before the listener runs, so the listener already sees isHidden as
        // true and can reuse this view at once.
        setVisibility(INVISIBLE);
        if (availableListener != null) {
            availableListener.onAvailable();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public boolean isHidden() {
        // Right after showMessage, pending is true and this returns false. While animating, the
        // view is visible, so it returns false. After the animation ends, the view is invisible
        // and pending is false, so it returns true.
        return !pending && getVisibility() != VISIBLE;
    }

    public void setOnAvailableListener(OnAvailableListener listener) {
        this.availableListener = listener;
    }

    public interface OnAvailableListener {

        void onAvailable();
    }
}
