/*
 * Binds the four @BindView fields of DiscoverFragment to the views with matching ids in the
 * inflated layout, and nulls them again on unbind.
 */
package com.zenlavik.bdw.biz.main.fragments.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvMyList = Utils.findRequiredViewAsType(source, R.id.lv_my_list, "field 'lvMyList'", ListView.class);
    target.discoverContainer = Utils.findRequiredViewAsType(source, R.id.discover_container, "field 'discoverContainer'", LinearLayout.class);
    target.toolbar_share = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'toolbar_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here. After unbind the
    // fragment holds no references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.lvMyList = null;
    target.discoverContainer = null;
    target.toolbar_share = null;
  }
}
