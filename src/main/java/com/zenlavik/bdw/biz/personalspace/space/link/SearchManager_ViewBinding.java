/*
 * Fills SearchManager's search field and publish button from the root view by id and clears them
 * on unbind; a second unbind throws because target is already null.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class SearchManager_ViewBinding implements Unbinder {
    private SearchManager target;

    @UiThread
    public SearchManager_ViewBinding(SearchManager target, View source) {
        this.target = target;


        // Required lookups throw if either id is missing from the layout, naming the field in the
        // message.
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'",EditText.class);
        target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchManager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtSearch = null;
        target.btnPublish = null;
    }
}
