package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import am.drawable.PointerDrawable;
import com.zenlavik.bdw.R;

/**
 * Shows a wrap-content help menu of four buttons on a pointer-shaped background and forwards each
 * tap to its own listener method. initContent converts the dp sizes to pixels, builds the drawable
 * and wires the buttons. The button ids are the same ones ShopHelpPopup uses, so the pop_xh_help
 * layout must declare them. onClick dismisses first, then dispatches by id if a listener was set.
 */
public class XhHelpPopup extends BasePopup implements View.OnClickListener {
    public XhHelpPopup(Context context) {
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
        return R.layout.pop_xh_help;
    }

    @Override
    protected void initContent(View content) {
        // Rounds dp to the nearest pixel; for example, 20 dp at density 1.5 gives (int)(30 + 0.5)
        // = 30 px.
        int width = (int) (context.getResources().getDisplayMetrics().density * widthDp + 0.5f);
        int radius = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
        int shadow = (int) (context.getResources().getDisplayMetrics().density * shadowDp + 0.5f);
        int solidColor = ContextCompat.getColor(content.getContext(), R.color.textColor_333333);
        PointerDrawable drawable = new PointerDrawable(solidColor, width, radius, 0.0F, 0, 5, shadow);
        drawable.setCornerRadius(radius);

        content.setBackgroundDrawable(drawable);

        // These ids must exist in pop_xh_help; findViewById returns null for a missing id, and the
        // setOnClickListener call on it would then throw.
        content.findViewById(R.id.phph_btn_manager).setOnClickListener(this);
        content.findViewById(R.id.phph_btn_contacts).setOnClickListener(this);
        content.findViewById(R.id.phph_btn_suggest).setOnClickListener(this);
        content.findViewById(R.id.phph_btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes the popup before any callback, even when no listener is set.
        dismiss();
        if (itemClickListener != null) {
            switch (v.getId()) {
                case R.id.phph_btn_manager:
                    itemClickListener.onManagerClick();
                    break;

                case R.id.phph_btn_contacts:
                    itemClickListener.onContactsClick();
                    break;

                case R.id.phph_btn_suggest:
                    itemClickListener.onSuggestClick();
                    break;

                case R.id.phph_btn_share:
                    itemClickListener.onShareClick();
                    break;
            }
        }
    }

    // 处理点击事件
    private OnXhHelpItemClickListener itemClickListener;

    /**
     * Same four callbacks as ShopHelpPopup's listener, but a separate type, so one implementation
     * does not serve both popups.
     */
    public interface OnXhHelpItemClickListener {
        void onManagerClick();

        void onContactsClick();

        void onSuggestClick();

        void onShareClick();
    }

    public void setOnItemClickListener(OnXhHelpItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
