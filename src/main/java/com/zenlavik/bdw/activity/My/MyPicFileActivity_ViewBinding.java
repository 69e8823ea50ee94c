/*
 * Finds the ListView and the container LinearLayout by id, casts each to its field type and stores
 * them in MyPicFileActivity; no listeners are attached. unbind nulls both fields and throws
 * IllegalStateException if the binding was already released.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyPicFileActivity_ViewBinding implements Unbinder {

    private MyPicFileActivity target;

    @UiThread
    public MyPicFileActivity_ViewBinding(MyPicFileActivity target, View source) {
        this.target = target;

        target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", ListView.class);
        target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPicFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.lvMyList = null;
        target.accountContainer = null;
    }
}
