/*
 * Wires PanicBuyingHolder's view fields to the views of one item layout and clears them again;
 * ButterKnife.bind finds this class by the holder's class name plus _ViewBinding. The constructor
 * looks up each id under source and casts it, throwing an exception that names the field if a view
 * is missing or of the wrong type. unbind nulls the same fields once and rejects a second call.
 */
package com.zenlavik.bdw.biz.personalspace.space.panic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PanicBuyingHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null marks the bindings as cleared.
   */
  private PanicBuyingHolder target;

  @UiThread
  public PanicBuyingHolder_ViewBinding(PanicBuyingHolder target, View source) {
    this.target = target;

    target.OneIvPic = Utils.findRequiredViewAsType(source, R.id.one_iv_pic, "field 'OneIvPic'", ImageView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'TvTitle'", TextView.class);
    target.TvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'TvPrice'", TextView.class);
    target.TvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'TvPrice2'", TextView.class);
    target.TvBtnPublish = Utils.findRequiredViewAsType(source, R.id.tv_btn_publish, "field 'TvBtnPublish'", TextView.class);
    target.saleProgressView = Utils.findRequiredViewAsType(source, R.id.spv, "field 'saleProgressView'", SaleProgressView.class);
    target.TvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'TvInventory'", TextView.class);
    target.TvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'TvTimeDate'", TextView.class);
    target.LinInventoryDate = Utils.findRequiredViewAsType(source, R.id.lin_inventory_date, "field 'LinInventoryDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanicBuyingHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any repeat call.
    this.target = null;

    // Nulling each field drops the holder's references to the item's views.
    target.OneIvPic = null;
    target.TvTitle = null;
    target.TvPrice = null;
    target.TvPrice2 = null;
    target.TvBtnPublish = null;
    target.saleProgressView = null;
    target.TvInventory = null;
    target.TvTimeDate = null;
    target.LinInventoryDate = null;
  }
}
