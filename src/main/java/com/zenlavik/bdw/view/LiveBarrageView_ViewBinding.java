/*
 * Butter Knife binding for LiveBarrageView: the constructor finds the two BarrageView lanes by id
 * and assigns them to bvFirst and bvSecond, failing on a missing or mistyped view; unbind nulls
 * both fields.
 */
package com.zenlavik.bdw.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class LiveBarrageView_ViewBinding implements Unbinder {
  private LiveBarrageView target;

  @UiThread
  public LiveBarrageView_ViewBinding(LiveBarrageView target, View source) {
    this.target = target;

    target.bvFirst = Utils.findRequiredViewAsType(source, R.id.bvFirst, "field 'bvFirst'", BarrageView.class);
    target.bvSecond = Utils.findRequiredViewAsType(source, R.id.bvSecond, "field 'bvSecond'", BarrageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBarrageView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bvFirst = null;
    target.bvSecond = null;
  }
}
