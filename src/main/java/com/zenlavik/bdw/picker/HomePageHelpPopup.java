/*
 * Wrap-content help popup with a dark pointer-shaped background and ten buttons, each mapped
 * one-to-one to a method of an optional HomePageHelpListener. initContent runs from BasePopup's
 * constructor, builds the background and registers this object on all ten buttons. onClick
 * dismisses first and then dispatches by view id. The manager, contacts, suggest and share buttons
 * use the same ids and method names as the discover help popup.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import am.drawable.PointerDrawable;

import com.zenlavik.bdw.R;

public class HomePageHelpPopup extends BasePopup implements View.OnClickListener {

    private static int paddingDp = 20, radiusDp = 12, strokeDp = 3;

    /**
     * Each method matches one button id in onClick. Adding a button needs a method here, a
     * registration in initContent and a case in onClick.
     */
    public interface HomePageHelpListener {
        void onManagerClick();
        void onContactsClick();
        void onSuggestClick();
        void onShareClick();

        void onInfoClick();
        void onBizClick();
        void onChatClick();
        void onServiceClick();
        void onDataClick();
        void onOfficialClick();
    }


    private HomePageHelpListener listener;

    public HomePageHelpPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getAnimationStyle() {
        // -1 keeps PopupWindow's default animation; the base class would pass 0.
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_home_page_help;
    }

    @Override
    protected void initContent(View view) {
        // Converts dp to px with rounding: at density 1.5, 20 dp gives 30, 12 dp gives 18, and 3
        // dp gives 4.5 + 0.5 = 5.
        int mPaddingPx = (int) (context.getResources().getDisplayMetrics().density * paddingDp + 0.5f);
        int mRadiusPx = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
        int mWidthPx = (int) (context.getResources().getDisplayMetrics().density * strokeDp + 0.5f);
        int mColor = ContextCompat.getColor(view.getContext(), R.color.textColor_333333);

        PointerDrawable bg = new PointerDrawable(mColor,
                mPaddingPx, mRadiusPx, 0, Gravity.NO_GRAVITY,
                5, mWidthPx);
        bg.setCornerRadius(mRadiusPx);
        view.setBackgroundDrawable(bg);

        // Every id must exist in pop_home_page_help, because findViewById returning null would
        // make the call throw.
        view.findViewById(R.id.phph_btn_info).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_biz).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_chat).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_service).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_data).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_official).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_manager).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_contacts).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_suggest).setOnClickListener(this);
        view.findViewById(R.id.phph_btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The popup closes before the listener check, so a tap closes it whether or not a listener
        // is set.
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
                case R.id.phph_btn_info:
                    listener.onInfoClick();
                    break;
                case R.id.phph_btn_biz:
                    listener.onBizClick();
                    break;
                case R.id.phph_btn_chat:
                    listener.onChatClick();
                    break;
                case R.id.phph_btn_service:
                    listener.onServiceClick();
                    break;
                case R.id.phph_btn_data:
                    listener.onDataClick();
                    break;
                case R.id.phph_btn_official:
                    listener.onOfficialClick();
                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null leaves taps only dismissing the popup.
     */
    public void setOnItemClickListener(HomePageHelpListener listener) {
        this.listener = listener;
    }
}
