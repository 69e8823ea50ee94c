/*
 * Binds each view field of ShareQrCodeActivity.GoodsQrViewHolder to the view with the matching id
 * under a given root, and clears those fields again on unbind. The constructor stores the target
 * and then fills the ten fields through Utils.findRequiredViewAsType. That lookup fails when a
 * view is missing or has the wrong type. Unbind may run only once, because a second call finds
 * target null and throws.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ShareQrCodeActivity$GoodsQrViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; a null value afterwards is what marks the bindings as cleared.
   */
  private ShareQrCodeActivity.GoodsQrViewHolder target;

  @UiThread
  public ShareQrCodeActivity$GoodsQrViewHolder_ViewBinding(
      ShareQrCodeActivity.GoodsQrViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when R.id.ll_main is absent from
    // source or is not a LinearLayout; the same holds for each line below.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_tips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tv_price_tips'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
    target.tv_shop_tips = Utils.findRequiredViewAsType(source, R.id.tv_shop_tips, "field 'tv_shop_tips'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_watch_num = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tv_watch_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareQrCodeActivity.GoodsQrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so any later unbind call hits the
    // check above and throws.
    this.target = null;

    // Nulling every field means the holder no longer references any view of the bound tree.
    target.ll_main = null;
    target.iv_bg = null;
    target.tv_goods_title = null;
    target.tv_price = null;
    target.tv_price_tips = null;
    target.iv_head = null;
    target.tv_shop_title = null;
    target.tv_shop_tips = null;
    target.iv_qr_code = null;
    target.tv_watch_num = null;
  }
}
