/*
 * Binds AccountFragment's annotated views. The constructor finds each required view in the
 * inflated layout and assigns it to the fragment's field. For the three toolbar views it also
 * installs a debouncing click listener that forwards to onViewClicked. Those three views are kept
 * so unbind can detach their listeners before it clears the fragment fields, and unbind may run
 * only once.
 */
package com.zenlavik.bdw.biz.main.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target is how a second unbind is detected.
     */
    private AccountFragment target;

    private View imBackView;
    private View toolbarImgMessageView;
    private View toolbarRightIconView;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
        target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", ListView.class);
        target.pull_to_refresh_list = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_list, "field 'pull_to_refresh_list'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_icon, "field 'toolbarRightIcon' and method 'onViewClicked'");
        target.toolbarRightIcon = Utils.castView(view, R.id.toolbar_right_icon, "field 'toolbarRightIcon'", ImageView.class);
        toolbarRightIconView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it after
        // the current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_img_message, "field 'toolbarImgMessage' and method 'onViewClicked'");
        target.toolbarImgMessage = Utils.castView(view, R.id.toolbar_img_message, "field 'toolbarImgMessage'", ImageView.class);
        toolbarImgMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_back, "field 'im_back' and method 'onViewClicked'");
        target.im_back = Utils.castView(view, R.id.im_back, "field 'im_back'", ImageView.class);
        imBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountContainer = null;
        target.lvMyList = null;
        target.pull_to_refresh_list = null;
        target.toolbarRightIcon = null;
        target.toolbarImgMessage = null;
        target.im_back = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        toolbarRightIconView.setOnClickListener(null);
        toolbarRightIconView = null;
        toolbarImgMessageView.setOnClickListener(null);
        toolbarImgMessageView = null;
        imBackView.setOnClickListener(null);
        imBackView = null;
    }
}
