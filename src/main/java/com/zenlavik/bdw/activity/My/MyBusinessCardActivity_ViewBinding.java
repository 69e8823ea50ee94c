/*
 * Ties the six avatar, name, QR code, phone and text views of MyBusinessCardActivity to its fields
 * on creation and sets them back to null on unbind.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MyBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks that the bindings are gone.
   */
  private MyBusinessCardActivity target;

  @UiThread
  public MyBusinessCardActivity_ViewBinding(MyBusinessCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the requested type,
    // so the card layout must contain all six ids.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBdw = Utils.findRequiredViewAsType(source, R.id.ambc_tv_bdw, "field 'tvBdw'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.ambc_tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessCardActivity target = this.target;
    // Unbinding twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvNickname = null;
    target.imgErweima = null;
    target.tvPhone = null;
    target.tvBdw = null;
    target.tvInfo = null;
  }
}
