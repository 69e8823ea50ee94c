/*
 * Connects AccountFragmentRemake to its inflated layout. The constructor looks up each required
 * view under a root view and stores the typed views in the fragment's fields. It also attaches
 * debounced click listeners that all forward to the fragment's single onHearderClick handler.
 * Clickable views are also held in this object's own fields so unbind can later detach their
 * listeners. The constructor runs against an existing layout, and unbind must be called once
 * afterwards to drop the fragment's view references and listeners; a second call throws.
 */
package com.zenlavik.bdw.biz.main.fragments.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class AccountFragmentRemake_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here; unbind sets it to null, which is also how a repeated
     * unbind is detected.
     */
    private AccountFragmentRemake target;

    /**
     * Clickable views kept so unbind can remove their listeners; most of them, such as the row
     * containers and icons, are never stored on the fragment itself.
     */
    private View viewIvQr;
    private View viewIvArrowRight;
    private View viewRlVip;
    private View viewLlIntegrale;
    private View viewLlBalance;
    private View viewIvAdd;
    private View viewTvId;
    private View viewTvShop;
    private View viewTvUpdateNow;
    private View viewRlHead;
    private View viewIvSign;
    private View viewLlStorage;
    private View viewLlSurpluse;
    private View viewIvMsg;

    @UiThread
    public AccountFragmentRemake_ViewBinding(final AccountFragmentRemake target, View source) {
        this.target = target;

        // Reused for each clickable view while its listener is attached and its reference is
        // saved.
        View view;
        target.cl_account = Utils.findRequiredViewAsType(source, R.id.cl_account, "field 'cl_account'", CoordinatorLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ConstraintLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        // tv_id is both a field and a click source, so it is found untyped, cast separately for
        // the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_id, "field 'tv_id' and method 'onHearderClick'");
        target.tv_id = Utils.castView(view, R.id.tv_id, "field 'tv_id'", TextView.class);
        viewTvId = view;
        // The debouncing listener drops rapid repeat taps. Every click in this constructor goes to
        // the same handler, which must tell the views apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        // tv_shop is handled like tv_id: typed into the fragment field and also wired to the
        // shared click handler.
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onHearderClick'");
        target.tv_shop = Utils.castView(view, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        viewTvShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        // These text views are display-only: they are stored on the fragment but get no listener,
        // so unbind only nulls them.
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
        target.tv_surpluse = Utils.findRequiredViewAsType(source, R.id.tv_surpluse, "field 'tv_surpluse'", TextView.class);
        target.tv_identify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tv_identify'", TextView.class);

        // Views from here on are bound only for clicks, so no fragment field receives them, only
        // this object's fields.
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onHearderClick'");
        viewRlHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr, "method 'onHearderClick'");
        viewIvQr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onHearderClick'");
        viewLlBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_integrale, "method 'onHearderClick'");
        viewLlIntegrale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_storage, "method 'onHearderClick'");
        viewLlStorage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_surpluse, "method 'onHearderClick'");
        viewLlSurpluse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow_right, "method 'onHearderClick'");
        viewIvArrowRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onHearderClick'");
        viewRlVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_now, "method 'onHearderClick'");
        viewTvUpdateNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign, "method 'onHearderClick'");
        viewIvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onHearderClick'");
        viewIvMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onHearderClick'");
        viewIvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHearderClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it because of CallSuper. The target is copied to a
     * local before this.target is nulled, so the fragment's fields can still be cleared
     * afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        AccountFragmentRemake target = this.target;
        // Guards against a second unbind, which would otherwise try to clear listeners on views
        // already released.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // Nulls every view field set in the constructor so the fragment holds no views after
        // unbind.
        target.cl_account = null;
        target.appbar = null;
        target.recyclerView = null;
        target.mToolbar = null;
        target.iv_head = null;
        target.tv_id = null;
        target.tv_shop = null;
        target.tv_balance = null;
        target.tv_integral = null;
        target.tv_storage = null;
        target.tv_surpluse = null;
        target.tv_identify = null;
        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the fragment and would keep it reachable through the views.
        viewTvId.setOnClickListener(null);
        viewTvId = null;
        viewTvShop.setOnClickListener(null);
        viewTvShop = null;
        viewRlHead.setOnClickListener(null);
        viewRlHead = null;
        viewIvQr.setOnClickListener(null);
        viewIvQr = null;
        viewLlBalance.setOnClickListener(null);
        viewLlBalance = null;
        viewLlIntegrale.setOnClickListener(null);
        viewLlIntegrale = null;
        viewLlStorage.setOnClickListener(null);
        viewLlStorage = null;
        viewLlSurpluse.setOnClickListener(null);
        viewLlSurpluse = null;
        viewIvArrowRight.setOnClickListener(null);
        viewIvArrowRight = null;
        viewRlVip.setOnClickListener(null);
        viewRlVip = null;
        viewTvUpdateNow.setOnClickListener(null);
        viewTvUpdateNow = null;
        viewIvSign.setOnClickListener(null);
        viewIvSign = null;
        viewIvMsg.setOnClickListener(null);
        viewIvMsg = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
    }
}
