/*
 * Butter Knife binding that fills tv_total_space in a BasePublishActivity from the given root
 * view, and clears it again on unbind.
 */
package com.zenlavik.bdw.base.base.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BasePublishActivity_ViewBinding implements Unbinder {
  private BasePublishActivity target;

  @UiThread
  public BasePublishActivity_ViewBinding(BasePublishActivity target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or if that view is not a TextView.
    target.tv_total_space = Utils.findRequiredViewAsType(source, R.id.tv_total_space, "field 'tv_total_space'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePublishActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_space = null;
  }
}
