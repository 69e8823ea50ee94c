/*
 * Fills GoodsSearchActivity's edtKeyword and tvSearch fields from the given source view and nulls
 * them again in unbind.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.ClearableEditText;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
    private GoodsSearchActivity target;

    @UiThread
    public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted field name appears in that error message.
        target.edtKeyword = Utils.findRequiredViewAsType(source, R.id.agsk_edt_text, "field 'edtKeyword'", ClearableEditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.agsk_btn_search, "field 'tvSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSearchActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtKeyword = null;
        target.tvSearch = null;
    }
}
