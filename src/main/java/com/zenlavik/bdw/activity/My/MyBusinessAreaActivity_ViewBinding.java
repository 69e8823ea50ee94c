/*
 * Ties the list and account container views of MyBusinessAreaActivity to its fields on creation
 * and clears them on unbind.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.CListView;

public class MyBusinessAreaActivity_ViewBinding implements Unbinder {
  private MyBusinessAreaActivity target;

  @UiThread
  public MyBusinessAreaActivity_ViewBinding(MyBusinessAreaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so the layout must contain both ids.
    target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", CListView.class);
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessAreaActivity target = this.target;
    // A second unbind call throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyList = null;
    target.accountContainer = null;
  }
}
