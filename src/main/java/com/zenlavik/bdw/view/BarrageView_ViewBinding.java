/*
 * Fills BarrageView's three bound fields with child views from the inflated layout, and nulls them
 * again on unbind. The constructor does the lookups. unbind clears its own target first, so a
 * second call throws IllegalStateException.
 */
package com.zenlavik.bdw.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BarrageView_ViewBinding implements Unbinder {
    private BarrageView target;

    @UiThread
    public BarrageView_ViewBinding(BarrageView target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the id is missing or the view has
        // the wrong type.
        target.userPhoto = Utils.findRequiredViewAsType(source, R.id.sivUserPhoto, "field 'userPhoto'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.chatContent = Utils.findRequiredViewAsType(source, R.id.tvChatContent, "field 'chatContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarrageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userPhoto = null;
        target.userName = null;
        target.chatContent = null;
    }
}
