/*
 * Binds MyStoreInfoActivity's four text views and six row layouts from the inflated layout, and
 * wires each row to onViewClicked. Text views are fetched with Utils.findRequiredViewAsType. Each
 * row is fetched once with Utils.findRequiredView, cast to LinearLayout for the activity field,
 * kept in a field here and given a DebouncingOnClickListener. unbind runs once: it nulls the
 * activity's fields, then removes each row's listener and drops the stored view.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyStoreInfoActivity_ViewBinding implements Unbinder {
    private MyStoreInfoActivity target;

    /**
     * Row views are kept here, apart from the activity's own fields, so that unbind can still
     * detach their listeners after it has nulled those fields.
     */
    private View viewShopName;
    private View viewStoreLocate;
    private View viewStoreAddress;
    private View viewIndustryInvolved;
    private View viewSocialContactErweima;
    private View viewProceedsErweima;

    @UiThread
    public MyStoreInfoActivity_ViewBinding(MyStoreInfoActivity target, View source) {
        this.target = target;

        View view;
        // Text views get a field only and no listener.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        // The description names both the field and the method, so the exception for a missing id
        // says which uses needed it.
        view = Utils.findRequiredView(source, R.id.ll_shop_name, "field 'llShopName' and method 'onViewClicked'");
        // castView throws if the row found is not a LinearLayout. The same view object then gets
        // the listener, so the field and the listener refer to one view.
        target.llShopName = Utils.castView(view, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
        viewShopName = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // starts one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStoreLocate = Utils.findRequiredViewAsType(source, R.id.tv_store_locate, "field 'tvStoreLocate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_store_locate, "field 'llStoreLocate' and method 'onViewClicked'");
        target.llStoreLocate = Utils.castView(view, R.id.ll_store_locate, "field 'llStoreLocate'", LinearLayout.class);
        viewStoreLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_store_address, "field 'llStoreAddress' and method 'onViewClicked'");
        target.llStoreAddress = Utils.castView(view, R.id.ll_store_address, "field 'llStoreAddress'", LinearLayout.class);
        viewStoreAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvIndustryInvolved = Utils.findRequiredViewAsType(source, R.id.tv_industry_involved, "field 'tvIndustryInvolved'", TextView.class);
        // All six rows are wired the same way, in the order they appear in @OnClick.
        view = Utils.findRequiredView(source, R.id.ll_industry_involved, "field 'llIndustryInvolved' and method 'onViewClicked'");
        target.llIndustryInvolved = Utils.castView(view, R.id.ll_industry_involved, "field 'llIndustryInvolved'", LinearLayout.class);
        viewIndustryInvolved = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_social_contact_erweima, "field 'llSocialContactErweima' and method 'onViewClicked'");
        target.llSocialContactErweima = Utils.castView(view, R.id.ll_social_contact_erweima, "field 'llSocialContactErweima'", LinearLayout.class);
        viewSocialContactErweima = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_proceeds_erweima, "field 'llProceedsErweima' and method 'onViewClicked'");
        target.llProceedsErweima = Utils.castView(view, R.id.ll_proceeds_erweima, "field 'llProceedsErweima'", LinearLayout.class);
        viewProceedsErweima = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStoreInfoActivity target = this.target;
        // target is the bound flag: once it is cleared, a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views. Using those
        // fields after unbind would throw NullPointerException.
        target.tvStoreName = null;
        target.llShopName = null;
        target.tvStoreLocate = null;
        target.llStoreLocate = null;
        target.tvStoreAddress = null;
        target.llStoreAddress = null;
        target.tvIndustryInvolved = null;
        target.llIndustryInvolved = null;
        target.llSocialContactErweima = null;
        target.llProceedsErweima = null;

        // Removing each listener drops its captured reference to the activity, which the view
        // would otherwise keep reachable through that listener.
        this.viewShopName.setOnClickListener(null);
        this.viewShopName = null;
        this.viewStoreLocate.setOnClickListener(null);
        this.viewStoreLocate = null;
        this.viewStoreAddress.setOnClickListener(null);
        this.viewStoreAddress = null;
        this.viewIndustryInvolved.setOnClickListener(null);
        this.viewIndustryInvolved = null;
        this.viewSocialContactErweima.setOnClickListener(null);
        this.viewSocialContactErweima = null;
        this.viewProceedsErweima.setOnClickListener(null);
        this.viewProceedsErweima = null;
    }
}
