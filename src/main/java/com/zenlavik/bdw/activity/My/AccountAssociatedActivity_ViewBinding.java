/*
 * Connects AccountAssociatedActivity to its layout. The constructor finds three status TextViews
 * and three clickable rows in source and writes the TextViews into the activity's fields. It also
 * sends every row's click to onViewClicked. unbind undoes this by clearing the fields and
 * listeners, and it may run only once.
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

public class AccountAssociatedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind, which uses null as the sign that the bindings
     * are already cleared.
     */
    private AccountAssociatedActivity target;

    /**
     * Row views are kept so unbind can remove the click listeners from the same objects.
     */
    private View viewLayoutQq;
    private View viewLayoutWeixin;
    private View viewLayoutWeibo;

    @UiThread
    public AccountAssociatedActivity_ViewBinding(final AccountAssociatedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view isn't a
        // TextView, so a layout mismatch fails at bind time.
        target.tvQqGuanlian = Utils.findRequiredViewAsType(source, R.id.tv_qq_guanlian, "field 'tvQqGuanlian'", TextView.class);
        target.tvWeixinGuanlian = Utils.findRequiredViewAsType(source, R.id.tv_weixin_guanlian, "field 'tvWeixinGuanlian'", TextView.class);
        target.tvWeiboGuanlian = Utils.findRequiredViewAsType(source, R.id.tv_weibo_guanlian, "field 'tvWeiboGuanlian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_qq, "method 'onViewClicked'");
        viewLayoutQq = view;
        // DebouncingOnClickListener drops a rapid repeat click, so a double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'onViewClicked'");
        viewLayoutWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_weibo, "method 'onViewClicked'");
        viewLayoutWeibo = view;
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
        AccountAssociatedActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQqGuanlian = null;
        target.tvWeixinGuanlian = null;
        target.tvWeiboGuanlian = null;

        // Listeners are removed so the rows no longer hold the activity through the anonymous
        // listener objects.
        viewLayoutQq.setOnClickListener(null);
        viewLayoutQq = null;
        viewLayoutWeixin.setOnClickListener(null);
        viewLayoutWeixin = null;
        viewLayoutWeibo.setOnClickListener(null);
        viewLayoutWeibo = null;
    }
}
