/*
 * Shows a wrap-content popup of order-status buttons drawn on a pointer-shaped background, and
 * turns the tapped button into an int status for a listener. initContent receives the content
 * view, builds the background from dp sizes converted to pixels, and routes all five buttons to
 * this class's onClick. onClick closes the popup first and then, only if a listener has been set
 * through setOnStatusChangeListener, reports the status.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import am.drawable.PointerDrawable;
import com.zenlavik.bdw.R;

public class OrderStatusPopup extends BasePopup implements View.OnClickListener {
    public OrderStatusPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sizes in dp for the pointer drawable; initContent converts them to pixels for the current
     * screen density.
     */
    private static int widthDp = 20;
    private static int radiusDp = 12;
    private static int shadowDp = 3;

    @Override
    protected int getAnimationStyle() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_order_status;
    }

    @Override
    protected void initContent(View content) {
        // Converts dp to px with rounding to the nearest pixel; for example, 3 dp at density 1.5
        // gives (int)(4.5 + 0.5) = 5 px.
        int width = (int) (context.getResources().getDisplayMetrics().density * widthDp + 0.5f);
        int radius = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
        int shadow = (int) (context.getResources().getDisplayMetrics().density * shadowDp + 0.5f);
        int solidColor = ContextCompat.getColor(content.getContext(), R.color.common_line);
        PointerDrawable drawable = new PointerDrawable(solidColor, width, radius, 0.0F, 0, 5, shadow);
        // The same pixel radius is passed to the constructor and set again as the corner radius.
        drawable.setCornerRadius(radius);

        content.setBackgroundDrawable(drawable);

        content.findViewById(R.id.pos_btn_all).setOnClickListener(this);
        content.findViewById(R.id.pos_btn_wait_pay).setOnClickListener(this);
        content.findViewById(R.id.pos_btn_wait_deliver).setOnClickListener(this);
        content.findViewById(R.id.pos_btn_delivered).setOnClickListener(this);
        content.findViewById(R.id.pos_btn_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener check, so the popup closes even when no listener is set.
        dismiss();
        if (statusListener != null) {
            // The "all" button has no case, so it keeps -1; the buttons report 0, 1, 2 and 4, and
            // never 3.
            int status = -1;
            switch (v.getId()) {
                case R.id.pos_btn_wait_pay:
                    status = 0;
                    break;

                case R.id.pos_btn_wait_deliver:
                    status = 1;
                    break;

                case R.id.pos_btn_delivered:
                    status = 2;
                    break;

                case R.id.pos_btn_finish:
                    status = 4;
                    break;
            }

            statusListener.onStatusChanged(status);
        }
    }

    // 处理状态改变事件
    private OnStatusChangeListener statusListener;

    public interface OnStatusChangeListener {
        void onStatusChanged(int status);
    }

    /**
     * Replaces any earlier listener; passing null stops status reports.
     */
    public void setOnStatusChangeListener(OnStatusChangeListener statusListener) {
        this.statusListener = statusListener;
    }
}
