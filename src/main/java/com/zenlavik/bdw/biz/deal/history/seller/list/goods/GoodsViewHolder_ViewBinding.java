/*
 * Connects the ten GoodsViewHolder view fields to the views of an inflated row, and clears them
 * again. The constructor looks each view up by id with a type check; unbind nulls every field and
 * drops the target, so the holder no longer references the row's views.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class GoodsViewHolder_ViewBinding implements Unbinder {
  private GoodsViewHolder target;

  @UiThread
  public GoodsViewHolder_ViewBinding(GoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested class, and the quoted field name appears in that error.
    target.imgTvTime = Utils.findRequiredViewAsType(source, R.id.img_tv_time, "field 'imgTvTime'", TextView.class);
    target.imgTvSoldNum = Utils.findRequiredViewAsType(source, R.id.img_tv_sold_num, "field 'imgTvSoldNum'", TextView.class);
    target.imgIvPic = Utils.findRequiredViewAsType(source, R.id.img_iv_pic, "field 'imgIvPic'", ImageView.class);
    target.imgTvName = Utils.findRequiredViewAsType(source, R.id.img_tv_name, "field 'imgTvName'", TextView.class);
    target.imgTvPrice = Utils.findRequiredViewAsType(source, R.id.img_tv_price, "field 'imgTvPrice'", TextView.class);
    target.imgTvViews = Utils.findRequiredViewAsType(source, R.id.img_tv_views, "field 'imgTvViews'", TextView.class);
    target.imgTvNum = Utils.findRequiredViewAsType(source, R.id.img_tv_num, "field 'imgTvNum'", TextView.class);
    // Delete and edit are bound as TextView and bt_publish as Button, so the row layout's view
    // classes must be compatible with these types or binding fails.
    target.imgBtnDel = Utils.findRequiredViewAsType(source, R.id.img_btn_del, "field 'imgBtnDel'", TextView.class);
    target.imgBtnEdit = Utils.findRequiredViewAsType(source, R.id.img_btn_edit, "field 'imgBtnEdit'", TextView.class);
    target.bt_publish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'bt_publish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTvTime = null;
    target.imgTvSoldNum = null;
    target.imgIvPic = null;
    target.imgTvName = null;
    target.imgTvPrice = null;
    target.imgTvViews = null;
    target.imgTvNum = null;
    target.imgBtnDel = null;
    target.imgBtnEdit = null;
    target.bt_publish = null;
  }
}
