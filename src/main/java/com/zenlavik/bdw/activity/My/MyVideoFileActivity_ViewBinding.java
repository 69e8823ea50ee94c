/*
 * Connects MyVideoFileActivity's two view fields to views found in a source view, and clears them
 * again in unbind. After unbind the binding keeps no target, so a second unbind throws.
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

public class MyVideoFileActivity_ViewBinding implements Unbinder {
  private MyVideoFileActivity target;

  @UiThread
  public MyVideoFileActivity_ViewBinding(MyVideoFileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // the source or the view has another type.
    target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", ListView.class);
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyList = null;
    target.accountContainer = null;
  }
}
