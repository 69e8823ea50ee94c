/*
 * Ties the state layout and the row container of MyErweimaActivity to its fields on creation and
 * clears them on unbind.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyErweimaActivity_ViewBinding implements Unbinder {
  private MyErweimaActivity target;

  @UiThread
  public MyErweimaActivity_ViewBinding(MyErweimaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has another view type.
    target.sfl = Utils.findRequiredViewAsType(source, R.id.atl_sfl, "field 'sfl'", StateFrameLayout.class);
    target.vgContainer = Utils.findRequiredViewAsType(source, R.id.atl_llyt, "field 'vgContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErweimaActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfl = null;
    target.vgContainer = null;
  }
}
