/*
 * Small wrap-content popup with a dark, pointer-shaped background and one account-settings button
 * whose click goes to an optional listener. BasePopup's constructor inflates the layout and calls
 * initContent, so the button is wired before the caller receives the object.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import am.drawable.PointerDrawable;

import com.zenlavik.bdw.R;

public class AccountHelpPopup extends BasePopup implements View.OnClickListener {

    private static int paddingDp = 20, radiusDp = 12, strokeDp = 3;

    public interface AccountHelpListener {
        void onAccountSettingsClick();
    }

    private AccountHelpListener listener;

    public AccountHelpPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getAnimationStyle() {
        // -1 asks PopupWindow for its default animation, where the base class's 0 would turn
        // animation off.
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_account_help;
    }

    @Override
    protected void initContent(View view) {
        // Converts dp to px with rounding: at density 3.0, 20 dp gives 60.5, which truncates to
        // 60; 12 dp gives 36 and 3 dp gives 9.
        int mPaddingPx = (int) (context.getResources().getDisplayMetrics().density * paddingDp + 0.5f);
        int mRadiusPx = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
        int mWidthPx = (int) (context.getResources().getDisplayMetrics().density * strokeDp + 0.5f);
        int mColor = ContextCompat.getColor(view.getContext(), R.color.textColor_333333);

        PointerDrawable bg = new PointerDrawable(mColor,
                mPaddingPx, mRadiusPx, 0, Gravity.NO_GRAVITY,
                5, mWidthPx);
        bg.setCornerRadius(mRadiusPx);
        view.setBackgroundDrawable(bg);

        view.findViewById(R.id.pop_btn_zhgl).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before the listener check, so the popup closes on any click even when no
        // listener is set.
        dismiss();
        if (listener != null) {
            switch (view.getId()) {
                case R.id.pop_btn_zhgl:
                    listener.onAccountSettingsClick();
                    break;
            }
        }
    }

    public void setOnItemClickListener(AccountHelpListener listener) {
        this.listener = listener;
    }
}
