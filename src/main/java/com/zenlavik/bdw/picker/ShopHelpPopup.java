/*
 * Shows a wrap-content help menu of four buttons on a pointer-shaped background and forwards each
 * tap to a matching listener method. initContent sizes the drawable from dp values converted to
 * pixels and routes the manager, contacts, suggest and share buttons to onClick. onClick always
 * dismisses the popup first, then calls the listener method for the tapped button's id if a
 * listener is set.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import am.drawable.PointerDrawable;
import com.zenlavik.bdw.R;

public class ShopHelpPopup extends BasePopup implements View.OnClickListener {
    public ShopHelpPopup(Context context) {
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
        return R.layout.pop_shop_help;
    }

    @Override
    protected void initContent(View content) {
        // Rounds dp to the nearest pixel; for example, 12 dp at density 1.5 gives (int)(18 + 0.5)
        // = 18 px.
        int width = (int) (context.getResources().getDisplayMetrics().density * widthDp + 0.5f);
        int radius = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
        int shadow = (int) (context.getResources().getDisplayMetrics().density * shadowDp + 0.5f);
        int solidColor = ContextCompat.getColor(content.getContext(), R.color.textColor_333333);
        PointerDrawable drawable = new PointerDrawable(solidColor, width, radius, 0.0F, 0, 5, shadow);
        drawable.setCornerRadius(radius);

        // The pointer drawable replaces the view's background, so the pointer and corners come
        // from it and not from the layout.
        content.setBackgroundDrawable(drawable);

        content.findViewById(R.id.phph_btn_manager).setOnClickListener(this);
        content.findViewById(R.id.phph_btn_contacts).setOnClickListener(this);
        content.findViewById(R.id.phph_btn_suggest).setOnClickListener(this);
        content.findViewById(R.id.phph_btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing first keeps the menu from staying open while the listener's handler runs.
        dismiss();
        if (itemClickListener != null) {
            // Each button id maps to exactly one callback; an id with no case is dismissed without
            // a callback.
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
    private OnHelpItemClickListener itemClickListener;

    /**
     * Implementers must handle all four items, one method per menu button.
     */
    public interface OnHelpItemClickListener {
        void onManagerClick();

        void onContactsClick();

        void onSuggestClick();

        void onShareClick();
    }

    public void setOnItemClickListener(OnHelpItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
