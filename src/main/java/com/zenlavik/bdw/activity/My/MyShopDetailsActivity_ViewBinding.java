/*
 * Connects the six tappable entries of MyShopDetailsActivity's layout to its onClick, and detaches
 * them again on unbind. The constructor looks up each id in source with Utils.findRequiredView,
 * which throws if the layout lacks that id. It keeps each view in a field and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind may run only once: it clears
 * target and then removes each stored listener.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyShopDetailsActivity_ViewBinding implements Unbinder {
    private MyShopDetailsActivity target;

    /**
     * These views are kept only so unbind can reach them again, because the activity holds no
     * field for any of them.
     */
    private View viewSpaceName;
    private View viewAddressDetails;
    private View viewTrade;
    private View viewShopLogo;
    private View viewSocialQrCode;
    private View viewGatheringQrCode;

    @UiThread
    public MyShopDetailsActivity_ViewBinding(MyShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception message, where it names what needed
        // the missing view.
        view = Utils.findRequiredView(source, R.id.amsd_btn_space_name, "method 'onClick'");
        viewSpaceName = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap starts one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners forward to the same method, which tells the entries apart by
                // view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.amsd_btn_address_details, "method 'onClick'");
        viewAddressDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.amsd_btn_trade, "method 'onClick'");
        viewTrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.amsd_btn_shop_logo, "method 'onClick'");
        viewShopLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.amsd_btn_social_qr_code, "method 'onClick'");
        viewSocialQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.amsd_btn_gathering_qr_code, "method 'onClick'");
        viewGatheringQrCode = view;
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
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener holds a captured reference to target, so removing it stops the views from
        // keeping the activity reachable.
        this.viewSpaceName.setOnClickListener(null);
        this.viewSpaceName = null;
        this.viewAddressDetails.setOnClickListener(null);
        this.viewAddressDetails = null;
        this.viewTrade.setOnClickListener(null);
        this.viewTrade = null;
        this.viewShopLogo.setOnClickListener(null);
        this.viewShopLogo = null;
        this.viewSocialQrCode.setOnClickListener(null);
        this.viewSocialQrCode = null;
        this.viewGatheringQrCode.setOnClickListener(null);
        this.viewGatheringQrCode = null;
    }
}
