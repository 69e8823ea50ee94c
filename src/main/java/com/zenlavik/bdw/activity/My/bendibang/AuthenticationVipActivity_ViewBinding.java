/*
 * Fills AuthenticationVipActivity's RecyclerView field from the given root, and fails if
 * R.id.rvAuthenticationVip is missing or is not a RecyclerView. unbind clears the field again.
 */
package com.zenlavik.bdw.activity.My.bendibang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class AuthenticationVipActivity_ViewBinding implements Unbinder {
    private AuthenticationVipActivity target;

    @UiThread
    public AuthenticationVipActivity_ViewBinding(AuthenticationVipActivity target, View source) {
        this.target = target;

        target.rvAuthenticationVip = Utils.findRequiredViewAsType(source, R.id.rvAuthenticationVip, "field 'rvAuthenticationVip'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthenticationVipActivity target = this.target;
        // A null target means the binding was already cleared, so a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAuthenticationVip = null;
    }
}
