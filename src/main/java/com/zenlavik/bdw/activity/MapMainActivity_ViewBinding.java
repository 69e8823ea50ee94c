/*
 * Assigns MapMainActivity's address list and search field from the layout, and clears them again
 * in unbind. Each lookup throws if the id is missing or the view has another type, and a second
 * unbind throws IllegalStateException.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MapMainActivity_ViewBinding implements Unbinder {
  private MapMainActivity target;

  @UiThread
  public MapMainActivity_ViewBinding(MapMainActivity target, View source) {
    this.target = target;

    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", ListView.class);
    target.searchAddressEdt = Utils.findRequiredViewAsType(source, R.id.search_address_edt, "field 'searchAddressEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a later unbind hits the check above.
    this.target = null;

    target.addressList = null;
    target.searchAddressEdt = null;
  }
}
