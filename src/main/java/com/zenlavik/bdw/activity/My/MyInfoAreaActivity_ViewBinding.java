/*
 * Binds MyInfoAreaActivity's list view and account container from a source view, throwing through
 * findRequiredViewAsType if either id is missing or has another type. unbind clears the stored
 * target before nulling both fields, so a second call throws IllegalStateException instead of
 * touching an already released activity.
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

/**
 * MyInfoAreaActivity_ViewBinding.java
 * 自动生成
 */

public class MyInfoAreaActivity_ViewBinding implements Unbinder {
    private MyInfoAreaActivity target;

    @UiThread
    public MyInfoAreaActivity_ViewBinding(MyInfoAreaActivity target, View source) {
        this.target = target;

        target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", CListView.class);
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyInfoAreaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMyList = null;
        target.accountContainer = null;
    }
}
