/*
 * Fills and clears the annotated view fields of a BizViewHolder; ButterKnife.bind in the holder's
 * constructor creates it with the holder and its item view. The constructor looks up each of the
 * ten ids in source and fails with an error naming the field if a view is missing or of another
 * type. unbind nulls each of those fields and drops the holder reference. It may run once per
 * binder; a second call throws IllegalStateException.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.viewholders;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BizViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; this is what tells a first unbind from a repeated
   * one.
   */
  private BizViewHolder target;

  @UiThread
  public BizViewHolder_ViewBinding(BizViewHolder target, View source) {
    this.target = target;

    target.itemPersonalHead = Utils.findRequiredViewAsType(source, R.id.item_personal_head, "field 'itemPersonalHead'", ShapeImageView.class);
    target.itemPersonalName = Utils.findRequiredViewAsType(source, R.id.item_personal_name, "field 'itemPersonalName'", TextView.class);
    target.ivGang = Utils.findRequiredViewAsType(source, R.id.item_personal_icon1, "field 'ivGang'", ImageView.class);
    target.ivAccountType = Utils.findRequiredViewAsType(source, R.id.item_personal_icon2, "field 'ivAccountType'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.item_personal_icon3, "field 'ivSex'", ImageView.class);
    target.itemPersonalRank = Utils.findRequiredViewAsType(source, R.id.item_personal_rank, "field 'itemPersonalRank'", TextView.class);
    target.itemPersonalDistance = Utils.findRequiredViewAsType(source, R.id.item_personal_distance, "field 'itemPersonalDistance'", TextView.class);
    target.itemPersonalPosition = Utils.findRequiredViewAsType(source, R.id.item_personal_position, "field 'itemPersonalPosition'", TextView.class);
    target.itemPersonalTrade = Utils.findRequiredViewAsType(source, R.id.item_personal_trade, "field 'itemPersonalTrade'", TextView.class);
    target.itemPersonalReadCount = Utils.findRequiredViewAsType(source, R.id.item_personal_readCount, "field 'itemPersonalReadCount'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    BizViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind stops at the check above instead of running
    // again.
    this.target = null;

    target.itemPersonalHead = null;
    target.itemPersonalName = null;
    target.ivGang = null;
    target.ivAccountType = null;
    target.ivSex = null;
    target.itemPersonalRank = null;
    target.itemPersonalDistance = null;
    target.itemPersonalPosition = null;
    target.itemPersonalTrade = null;
    target.itemPersonalReadCount = null;
  }
}
