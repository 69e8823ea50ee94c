/*
 * Shows a small wrap-content popup with a single share button on a pointer-shaped background.
 * initContent sizes the drawable from dp values and wires the button. A tap closes the popup and
 * then calls the listener's onShareClick, if one has been set.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import am.drawable.PointerDrawable;
import com.zenlavik.bdw.R;

public class ShareHelpPopup extends BasePopup implements View.OnClickListener {
    public ShareHelpPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int widthDp = 20;
    private static int radiusDp = 12;
    private static int shadowDp = 3;

    @Override
    protected int getAnimationStyle() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share_help;
    }

    @Override
    protected void initContent(View content) {
        // Rounds dp to whole pixels; for example, 20 dp at density 2.0 gives (int)(40 + 0.5) = 40
        // px.
        int width = (int) (context.getResources().getDisplayMetrics().density * widthDp + 0.5f);
        int radius = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
        int shadow = (int) (context.getResources().getDisplayMetrics().density * shadowDp + 0.5f);
        // Fill color for the pointer background; it differs from the other help popups only in
        // this resource.
        int solidColor = ContextCompat.getColor(content.getContext(), R.color.textColor_666666);
        PointerDrawable drawable = new PointerDrawable(solidColor, width, radius, 0.0F, 0, 5, shadow);
        drawable.setCornerRadius(radius);

        content.setBackgroundDrawable(drawable);

        content.findViewById(R.id.psh_btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the listener is checked, so a tap without a listener still
        // dismisses it.
        dismiss();
        if (shareListener != null) {
            switch (v.getId()) {
                case R.id.psh_btn_share:
                    shareListener.onShareClick();
                    break;
            }
        }
    }

    // 处理点击事件
    private OnShareClickListener shareListener;

    public interface OnShareClickListener {
        void onShareClick();
    }

    /**
     * Despite the name, this sets the share listener; null disables the callback.
     */
    public void setOnItemClickListener(OnShareClickListener shareListener) {
        this.shareListener = shareListener;
    }
}
