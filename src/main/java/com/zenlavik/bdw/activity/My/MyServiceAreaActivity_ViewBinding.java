/*
 * Binds the CListView and the container LinearLayout into MyServiceAreaActivity by id, and fails
 * during construction if either id is missing or has the wrong type. unbind nulls both fields and
 * may be called only once.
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

public class MyServiceAreaActivity_ViewBinding implements Unbinder {
    private MyServiceAreaActivity target;

    @UiThread
    public MyServiceAreaActivity_ViewBinding(MyServiceAreaActivity target, View source) {
        this.target = target;

        // The list is cast to CListView to match the field type, so the layout must declare that
        // class for lv_my_list.
        target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", CListView.class);
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyServiceAreaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMyList = null;
        target.accountContainer = null;
    }
}
