/*
 * Fills MySocialContactAreaActivity's lvMyList and accountContainer from the inflated layout, and
 * clears both on unbind.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.CListView;

public class MySocialContactAreaActivity_ViewBinding implements Unbinder {
    private MySocialContactAreaActivity target;

    @UiThread
    public MySocialContactAreaActivity_ViewBinding(MySocialContactAreaActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or if the view is not of the given
        // class.
        target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", CListView.class);
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySocialContactAreaActivity target = this.target;
        // A second unbind finds target null and throws. The fields are then nulled through the
        // local copy, because this.target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMyList = null;
        target.accountContainer = null;
    }
}
