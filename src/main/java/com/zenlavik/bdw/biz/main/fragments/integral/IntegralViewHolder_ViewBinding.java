/*
 * Connects IntegralViewHolder's view fields to the views in its row and clears them again. The
 * constructor looks up each of the five ids in source and assigns the view, cast to the field's
 * type. The field name goes into the error raised when a view is missing or has another type.
 * unbind sets the same fields to null.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class IntegralViewHolder_ViewBinding implements Unbinder {
  private IntegralViewHolder target;

  @UiThread
  public IntegralViewHolder_ViewBinding(IntegralViewHolder target, View source) {
    this.target = target;

    target.integralGoodsImg = Utils.findRequiredViewAsType(source, R.id.iss_iv_pic, "field 'integralGoodsImg'", ShapeImageView.class);
    target.integralGoodsTitle = Utils.findRequiredViewAsType(source, R.id.iss_tv_title, "field 'integralGoodsTitle'", TextView.class);
    target.integralGoodsPrice = Utils.findRequiredViewAsType(source, R.id.iss_tv_price, "field 'integralGoodsPrice'", TextView.class);
    target.integralGoodsBdb = Utils.findRequiredViewAsType(source, R.id.iss_tv_price_bdb, "field 'integralGoodsBdb'", TextView.class);
    target.integralGoodsSnum = Utils.findRequiredViewAsType(source, R.id.iss_tv_sold_num, "field 'integralGoodsSnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralGoodsImg = null;
    target.integralGoodsTitle = null;
    target.integralGoodsPrice = null;
    target.integralGoodsBdb = null;
    target.integralGoodsSnum = null;
  }
}
