/*
 * Binds the seven view fields of ShareQrCodeActivity.NormalQrViewHolder to views looked up by id
 * under a given root, and nulls them on unbind. The card's views are resolved once in the
 * constructor. A second unbind throws, because target is already null.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ShareQrCodeActivity$NormalQrViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the unbind check relies on this.
   */
  private ShareQrCodeActivity.NormalQrViewHolder target;

  @UiThread
  public ShareQrCodeActivity$NormalQrViewHolder_ViewBinding(
      ShareQrCodeActivity.NormalQrViewHolder target, View source) {
    this.target = target;

    target.cl_main = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'cl_main'", ConstraintLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    // The field tv_title is bound to R.id.tv_shop_title, so the field name and the id differ here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_title'", TextView.class);
    target.tv_shop_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_subtitle, "field 'tv_shop_subtitle'", TextView.class);
    target.tv_phone_no = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tv_phone_no'", TextView.class);
    target.tv_shop_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tv_shop_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareQrCodeActivity.NormalQrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails fast instead of silently nulling fields again.
    this.target = null;

    // After this every field of the holder is null, so the holder cannot be used to update the
    // card any more.
    target.cl_main = null;
    target.iv_head = null;
    target.iv_qr_code = null;
    target.tv_title = null;
    target.tv_shop_subtitle = null;
    target.tv_phone_no = null;
    target.tv_shop_type = null;
  }
}
