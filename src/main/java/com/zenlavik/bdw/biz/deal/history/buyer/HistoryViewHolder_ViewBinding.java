/*
 * Connects HistoryViewHolder's ten view fields to views inside the row and routes clicks on seven
 * of them to the holder's onClick. Each clickable view is found, cast to TextView, kept in a
 * private field and given a DebouncingOnClickListener that forwards to onClick. The three
 * display-only views are looked up by type. unbind clears the holder's fields first and then
 * removes the listeners through the kept references, after which the binding cannot be used again.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
    private HistoryViewHolder target;

    /**
     * Kept only so unbind can remove the click listeners after the holder's fields have been
     * nulled.
     */
    private View tvShopNameView;
    private View btnOrderDetailView;
    private View btnOrderCancelView;
    private View btnOrderPayView;
    private View btnOrderConfirmView;
    private View btnOrderCommentView;
    private View btnUploadOrderView;

    @UiThread
    public HistoryViewHolder_ViewBinding(final HistoryViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are split so the same view can be stored, cast and given a
        // listener; either throws with the quoted description if the view is missing or not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
        target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        tvShopNameView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // processed and re-enabled on the main thread, so a fast double tap cannot start two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views take no clicks and are only bound by type.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tvOrderStatus'", TextView.class);
        target.vgGoods = Utils.findRequiredViewAsType(source, R.id.llyt_goods, "field 'vgGoods'", LinearLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // Same pattern for the detail button; the remaining buttons below repeat it with their own
        // id and field.
        view = Utils.findRequiredView(source, R.id.ihb_btn_order_detail, "field 'btnOrderDetail' and method 'onClick'");
        target.btnOrderDetail = Utils.castView(view, R.id.ihb_btn_order_detail, "field 'btnOrderDetail'", TextView.class);
        btnOrderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ihb_btn_order_cancel, "field 'btnOrderCancel' and method 'onClick'");
        target.btnOrderCancel = Utils.castView(view, R.id.ihb_btn_order_cancel, "field 'btnOrderCancel'", TextView.class);
        btnOrderCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ihb_btn_order_pay, "field 'btnOrderPay' and method 'onClick'");
        target.btnOrderPay = Utils.castView(view, R.id.ihb_btn_order_pay, "field 'btnOrderPay'", TextView.class);
        btnOrderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ihb_btn_order_confirm, "field 'btnOrderConfirm' and method 'onClick'");
        target.btnOrderConfirm = Utils.castView(view, R.id.ihb_btn_order_confirm, "field 'btnOrderConfirm'", TextView.class);
        btnOrderConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The comment button is bound like the others; whether its click does anything depends on
        // the goods tag set in bind.
        view = Utils.findRequiredView(source, R.id.ihb_btn_order_comment, "field 'btnOrderComment' and method 'onClick'");
        target.btnOrderComment = Utils.castView(view, R.id.ihb_btn_order_comment, "field 'btnOrderComment'", TextView.class);
        btnOrderCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ihb_btn_upload_order, "field 'btnUploadOrder' and method 'onClick'");
        target.btnUploadOrder = Utils.castView(view, R.id.ihb_btn_upload_order, "field 'btnUploadOrder'", TextView.class);
        btnUploadOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared before anything else, so a second call fails
        // at once rather than clearing twice.
        HistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the row's views go even while the holder is still referenced.
        target.tvShopName = null;
        target.tvOrderStatus = null;
        target.vgGoods = null;
        target.tvTotalPrice = null;
        target.btnOrderDetail = null;
        target.btnOrderCancel = null;
        target.btnOrderPay = null;
        target.btnOrderConfirm = null;
        target.btnOrderComment = null;
        target.btnUploadOrder = null;

        // Listeners are removed through the kept references, because the holder's own fields are
        // already null by now.
        tvShopNameView.setOnClickListener(null);
        tvShopNameView = null;
        btnOrderDetailView.setOnClickListener(null);
        btnOrderDetailView = null;
        btnOrderCancelView.setOnClickListener(null);
        btnOrderCancelView = null;
        btnOrderPayView.setOnClickListener(null);
        btnOrderPayView = null;
        btnOrderConfirmView.setOnClickListener(null);
        btnOrderConfirmView = null;
        btnOrderCommentView.setOnClickListener(null);
        btnOrderCommentView = null;
        btnUploadOrderView.setOnClickListener(null);
        btnUploadOrderView = null;
    }
}
