/*
 * Binds EnterActivity's two @BindView fields. The constructor looks up each id in the source view
 * and casts it, and findRequiredViewAsType fails if a view is missing. unbind clears both fields
 * and the target.
 */
package com.zenlavik.bdw.biz.details.enter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.zenlavik.bdw.R;

public class EnterActivity_ViewBinding implements Unbinder {
  private EnterActivity target;

  @UiThread
  public EnterActivity_ViewBinding(EnterActivity target, View source) {
    this.target = target;

    target.coordinatorTabLayout = Utils.findRequiredViewAsType(source, R.id.coordinatortablayout, "field 'coordinatorTabLayout'", CoordinatorTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorTabLayout = null;
    target.viewPager = null;
  }
}
