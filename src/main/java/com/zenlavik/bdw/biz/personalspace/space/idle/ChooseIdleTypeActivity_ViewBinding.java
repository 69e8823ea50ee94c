/*
 * Connects ChooseIdleTypeActivity's layout to its click handlers. The constructor looks up eleven
 * category views and one back view, installs a listener on each and keeps the views so unbind can
 * detach them. Every category tap goes to target.onClick, which tells the views apart by id, while
 * the back view goes to target.back. Construction must come before any click, and unbind may run
 * only once, after which the activity is no longer referenced from here.
 */
package com.zenlavik.bdw.biz.personalspace.space.idle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ChooseIdleTypeActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity that receives the clicks. Setting it to null in unbind also marks the
     * bindings as already cleared.
     */
    private ChooseIdleTypeActivity target;

    /**
     * Each view is kept only so unbind can remove its listener again, with one field for each
     * bound view.
     */
    private View buildingView;
    private View rebuildView;
    private View carView;
    private View houseView;
    private View tvView;
    private View numberView;
    private View clothView;
    private View skinView;
    private View expensiveView;
    private View advertView;
    private View otherView;
    private View backView;

    @UiThread
    public ChooseIdleTypeActivity_ViewBinding(final ChooseIdleTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the handler method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_building, "method 'onClick'");
        buildingView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap opens the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, whose id the activity's switch uses to pick the
                // type.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rebuild, "method 'onClick'");
        rebuildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
        carView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house, "method 'onClick'");
        houseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tv, "method 'onClick'");
        tvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_number, "method 'onClick'");
        numberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cloth, "method 'onClick'");
        clothView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_skin, "method 'onClick'");
        skinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_expensive, "method 'onClick'");
        expensiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_advert, "method 'onClick'");
        advertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other, "method 'onClick'");
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view is routed to back rather than onClick, because onClick opens the next
        // screen for every view it receives.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call fails fast instead of dereferencing views that were already set to null.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each anonymous listener captures the activity through the constructor parameter.
        // Detaching them below is what lets the views drop their reference to it.
        this.target = null;

        // Listener removal and field clearing go pair by pair, for all twelve views.
        buildingView.setOnClickListener(null);
        buildingView = null;
        rebuildView.setOnClickListener(null);
        rebuildView = null;
        carView.setOnClickListener(null);
        carView = null;
        houseView.setOnClickListener(null);
        houseView = null;
        tvView.setOnClickListener(null);
        tvView = null;
        numberView.setOnClickListener(null);
        numberView = null;
        clothView.setOnClickListener(null);
        clothView = null;
        skinView.setOnClickListener(null);
        skinView = null;
        expensiveView.setOnClickListener(null);
        expensiveView = null;
        advertView.setOnClickListener(null);
        advertView = null;
        otherView.setOnClickListener(null);
        otherView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
