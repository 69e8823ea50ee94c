/*
 * Wires the cart activity's fields and click handlers to views in its layout, and undoes that in
 * unbind. Each field is looked up by id in the source view and cast to its field type. The settle
 * and select-all buttons also get debouncing listeners that call the activity's handlers, and are
 * kept here so unbind can detach them.
 */
package com.zenlavik.bdw.biz.settle.cart;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;

public class CartListActivity_ViewBinding implements Unbinder {
    private CartListActivity target;

    private View settleView;
    private View selectAllView;

    @UiThread
    public CartListActivity_ViewBinding(final CartListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name when the id is missing or the view has the
        // wrong type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.acl_rsv, "field 'scrollView'", ResizeScrollView.class);
        target.sfl = Utils.findRequiredViewAsType(source, R.id.acl_sfl, "field 'sfl'", StateFrameLayout.class);
        target.vgContainer = Utils.findRequiredViewAsType(source, R.id.acl_list, "field 'vgContainer'", ViewGroup.class);
        target.tvEditOrDone = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'tvEditOrDone'", TextView.class);
        target.vgSettle = Utils.findRequiredView(source, R.id.acl_llty_settle, "field 'vgSettle'");
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.acl_tv_total, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.acl_btn_settle, "field 'tvSettle' and method 'onSettleClick'");
        target.tvSettle = Utils.castView(view, R.id.acl_btn_settle, "field 'tvSettle'", TextView.class);
        settleView = view;
        // The debouncing listener keeps a quick double tap from calling onSettleClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.acl_btn_select_all, "field 'vBottomSelectAll' and method 'onSelectAllClick'");
        target.vBottomSelectAll = view;
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectAllClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartListActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.sfl = null;
        target.vgContainer = null;
        target.tvEditOrDone = null;
        target.vgSettle = null;
        target.tvTotal = null;
        target.tvSettle = null;
        target.vBottomSelectAll = null;

        // Removing the listeners drops their hold on the activity.
        settleView.setOnClickListener(null);
        settleView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
