/*
 * Binds MyAudioFileActivity's list and container views from a root view, and nulls them again in
 * unbind. Lookups throw if a view is missing or has the wrong type. No click listeners are set, so
 * unbind only clears fields; a second call throws IllegalStateException.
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

public class MyAudioFileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-cleared marker.
   */
  private MyAudioFileActivity target;

  @UiThread
  public MyAudioFileActivity_ViewBinding(MyAudioFileActivity target, View source) {
    this.target = target;

    target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", ListView.class);
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAudioFileActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMyList = null;
    target.accountContainer = null;
  }
}
