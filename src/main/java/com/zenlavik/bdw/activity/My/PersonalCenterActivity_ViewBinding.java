/*
 * Sets PersonalCenterActivity's listCenterFunction from the source view when constructed and sets
 * it back to null in unbind.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if R.id.list_center_function is absent from the
    // source or is not a ListView.
    target.listCenterFunction = Utils.findRequiredViewAsType(source, R.id.list_center_function, "field 'listCenterFunction'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCenterFunction = null;
  }
}
