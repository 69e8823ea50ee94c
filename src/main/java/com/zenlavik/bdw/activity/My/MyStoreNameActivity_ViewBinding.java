/*
 * Binds MyStoreNameActivity's state layout and four address labels into the activity's fields,
 * then routes clicks on five rows to the activity's onClick. Each clickable row is kept in its own
 * field, so unbind can detach its listener and release the reference. unbind clears the activity's
 * fields too and may be called only once.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyStoreNameActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MyStoreNameActivity target;

    /**
     * These five fields each hold one clickable row, so unbind can remove that row's listener.
     */
    private View view2131756058;
    private View view2131756060;
    private View view2131756062;
    private View view2131756063;
    private View view2131756065;

    @UiThread
    public MyStoreNameActivity_ViewBinding(final MyStoreNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the layout lacks the id
        // or the view has a different type, so a broken layout fails when the binding is created.
        target.sfl = Utils.findRequiredViewAsType(source, R.id.asn_sfl, "field 'sfl'", StateFrameLayout.class);
        target.tvAddressProvince = Utils.findRequiredViewAsType(source, R.id.tv_address_province, "field 'tvAddressProvince'", TextView.class);
        target.tvAddressCity = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
        target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
        target.tvAddressBizArea = Utils.findRequiredViewAsType(source, R.id.tv_address_biz_area, "field 'tvAddressBizArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.atn_address_province, "method 'onClick'");
        view2131756058 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // picker twice or send a second save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.atn_address_city, "method 'onClick'");
        view2131756060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.atn_address_area, "method 'onClick'");
        view2131756062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.atn_address_biz_area, "method 'onClick'");
        view2131756063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Save row; all five rows share onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.atn_btn_save, "method 'onClick'");
        view2131756065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStoreNameActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so the binding stops referencing the activity.
        this.target = null;

        // The activity's view fields become null, so any code in the activity that reads them
        // after unbind gets null.
        target.sfl = null;
        target.tvAddressProvince = null;
        target.tvAddressCity = null;
        target.tvAddressArea = null;
        target.tvAddressBizArea = null;

        // Each listener is removed before its reference is dropped, so the row stops calling into
        // the activity.
        view2131756058.setOnClickListener(null);
        view2131756058 = null;
        view2131756060.setOnClickListener(null);
        view2131756060 = null;
        view2131756062.setOnClickListener(null);
        view2131756062 = null;
        view2131756063.setOnClickListener(null);
        view2131756063 = null;
        view2131756065.setOnClickListener(null);
        view2131756065 = null;
    }
}
