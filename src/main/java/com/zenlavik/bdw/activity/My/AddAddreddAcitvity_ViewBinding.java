/*
 * Binds AddAddreddAcitvity's five view fields from source and sends clicks on the area label to
 * onViewClicked. unbind clears the fields and that one listener, and it may run only once.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ClearableEditText;

public class AddAddreddAcitvity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses null to detect a second call.
     */
    private AddAddreddAcitvity target;

    private View viewTvAddressArea;

    @UiThread
    public AddAddreddAcitvity_ViewBinding(final AddAddreddAcitvity target, View source) {
        this.target = target;

        View view;
        target.tvInputName = Utils.findRequiredViewAsType(source, R.id.tv_input_name, "field 'tvInputName'", ClearableEditText.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", ClearableEditText.class);
        // The area label is both a field and a click target, so it is found once, cast to
        // TextView, and the same View receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tvAddressArea' and method 'onViewClicked'");
        target.tvAddressArea = Utils.castView(view, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
        viewTvAddressArea = view;
        // The debouncing listener drops rapid repeat taps, so the place picker isn't opened twice
        // by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInputAddress = Utils.findRequiredViewAsType(source, R.id.tv_input_address, "field 'tvInputAddress'", ClearableEditText.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddreddAcitvity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInputName = null;
        target.tvAddressPhone = null;
        target.tvAddressArea = null;
        target.tvInputAddress = null;
        target.toolbarTitle = null;

        // Only the area label has a listener, so it is the only view whose listener is removed
        // here.
        viewTvAddressArea.setOnClickListener(null);
        viewTvAddressArea = null;
    }
}
