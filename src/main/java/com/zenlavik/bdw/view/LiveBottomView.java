/*
 * Bottom control bar with chat, up and close icons whose clicks go to an optional
 * OnViewClickListener. setLiveView shows the up icon only for the liver. onUp notifies the
 * listener and then switches the icon to a down arrow, and setOpen(false) switches it back to the
 * up arrow. With no listener set, clicks are ignored and the icon does not change.
 */
package com.zenlavik.bdw.view;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseRelativeLayout;

public class LiveBottomView extends BaseRelativeLayout {

    @BindView(R.id.sivChat)
    ShapeImageView chat;
    @BindView(R.id.sivUp)
    ShapeImageView up;
    @BindView(R.id.sivClose)
    ShapeImageView close;

    private OnViewClickListener listener;

    public LiveBottomView(Context context) {
        super(context);
    }

    public LiveBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_bottom;
    }

    @Override
    protected void initViews() {
        chat.setImageResource(R.mipmap.chat_icon);
        up.setImageResource(R.mipmap.up_arrow_icon);
        close.setImageResource(R.mipmap.close_icon);
    }

    /**
     * INVISIBLE hides the icon but keeps its space in the layout.
     */
    public void setLiveView(boolean isLiver) {
        if (isLiver) {
            up.setVisibility(VISIBLE);
        } else {
            up.setVisibility(INVISIBLE);
        }
    }

    @OnClick(R.id.sivChat)
    public void onChat() {
        if (listener != null) {
            listener.onChatClick();
        }
    }

    @OnClick(R.id.sivUp)
    public void onUp(View view) {
        if (listener != null) {
            listener.onUpClick(view);
            // The icon changes only after a listener has been called; a missing listener leaves
            // the up arrow in place.
            up.setImageResource(R.mipmap.down_arrow_icon);
        }
    }

    @OnClick(R.id.sivClose)
    public void onClose() {
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    public void setOnViewClickListener(@Nullable OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * setOpen(true) leaves the current icon alone; only closing resets it to the up arrow.
     */
    public void setOpen(boolean open) {
        if (!open) {
            up.setImageResource(R.mipmap.up_arrow_icon);
        }
    }

    /**
     * Receives the three button clicks; onUpClick also gets the clicked view.
     */
    public interface OnViewClickListener {
        void onChatClick();

        void onCloseClick();

        void onUpClick(View view);
    }
}
