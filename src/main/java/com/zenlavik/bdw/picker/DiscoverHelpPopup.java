/*
 * Wrap-content help popup with a dark pointer-shaped background and four buttons: manager,
 * contacts, suggest and share. Each button is forwarded to the matching method of one optional
 * listener. initContent runs from BasePopup's constructor, builds the background and registers
 * this object on the buttons; onClick dismisses the popup and then dispatches by view id.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import am.drawable.PointerDrawable;

import com.zenlavik.bdw.R;

public class DiscoverHelpPopup extends BasePopup implements View.OnClickListener {

    private static int paddingDp = 20, radiusDp = 12, strokeDp = 3;

    public interface DiscoverHelpListener {
        void onManagerClick();
        void onContactsClick();
        void onSuggestClick();
        void onShareClick();
    }


    private DiscoverHelpListener listener;

    public DiscoverHelpPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getAnimationStyle() {
        // -1 selects PopupWindow's default animation instead of the base class's 0.
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_discover_help;
    }

    @Override
    protected void initContent(View view) {
        // Converts dp to px with rounding: at density 2.0, 20 dp becomes 40, 12 dp becomes 24 and
        // 3 dp becomes 6.
        int mPaddingPx = (int) (context.getResources().getDisplayMetrics().density * paddingDp + 0.5f);
        int mRadiusPx = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
        int mWidthPx = (int) (context.getResources().getDisplayMetrics().density * strokeDp + 0.5f);
        int mColor = ContextCompat.getColor(view.getContext(), R.color.textColor_333333);

        PointerDrawable bg = new PointerDrawable(mColor,
                mPaddingPx, mRadiusPx, 0, Gravity.NO_GRAVITY,
                5, mWidthPx);
        bg.setCornerRadius(mRadiusPx);
        view.setBackgroundDrawable(bg);


        // These ids must exist in pop_discover_help; a missing one makes findViewById return null
        // and this call throw.
        view.findViewById(R.id.phph_btn_manager).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_contacts).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_suggest).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, so every tap closes the popup even with no listener; an id outside the
        // four cases only dismisses.
        dismiss();
        if (listener != null) {
            switch (view.getId()) {
                case R.id.phph_btn_manager:
                    listener.onManagerClick();
                    break;
                case R.id.phph_btn_contacts:
                    listener.onContactsClick();
                    break;
                case R.id.phph_btn_suggest:
                    listener.onSuggestClick();
                    break;
                case R.id.phph_btn_share:
                    listener.onShareClick();
                    break;
            }
        }
    }

    public void setOnItemClickListener(DiscoverHelpListener listener) {
        this.listener = listener;
    }
}
