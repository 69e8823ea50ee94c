/*
 * Butter Knife view binding for QuickIndexActivity: the constructor looks up three views in source
 * and assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.zenlavik.bdw.biz.quickindex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class QuickIndexActivity_ViewBinding implements Unbinder {
    private QuickIndexActivity target;

    @UiThread
    public QuickIndexActivity_ViewBinding(QuickIndexActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error naming the field when the id is missing or the
        // view has a different type, so the layout must contain all three ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.vgViewContainer = Utils.findRequiredViewAsType(source, R.id.aqi_view_container, "field 'vgViewContainer'", ViewGroup.class);
        target.horizontalScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.horizontalScrollViewContainer, "field 'horizontalScrollViewContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickIndexActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so the binding keeps no reference to the activity after
        // unbinding.
        this.target = null;

        target.tvTitle = null;
        target.vgViewContainer = null;
        target.horizontalScrollViewContainer = null;
    }
}
