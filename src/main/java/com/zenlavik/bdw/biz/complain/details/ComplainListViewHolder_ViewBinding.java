/*
 * Binds the six row views of a complaint list holder by id and clears them on unbind; the holder's
 * constructor triggers this through ButterKnife.bind.
 */
package com.zenlavik.bdw.biz.complain.details;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ComplainListViewHolder_ViewBinding implements Unbinder {
  private ComplainListViewHolder target;

  @UiThread
  public ComplainListViewHolder_ViewBinding(ComplainListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails while the holder is
    // being constructed, so the row layout must contain all six ids with these view types.
    target.iclIvPic = Utils.findRequiredViewAsType(source, R.id.icl_iv_pic, "field 'iclIvPic'", ImageView.class);
    target.iclTvTitle = Utils.findRequiredViewAsType(source, R.id.icl_tv_title, "field 'iclTvTitle'", TextView.class);
    target.iclTvCause = Utils.findRequiredViewAsType(source, R.id.icl_tv_cause, "field 'iclTvCause'", TextView.class);
    target.iclIvHead = Utils.findRequiredViewAsType(source, R.id.icl_iv_head, "field 'iclIvHead'", ShapeImageView.class);
    target.iclTvNickName = Utils.findRequiredViewAsType(source, R.id.icl_tv_nickName, "field 'iclTvNickName'", TextView.class);
    target.iclTvDate = Utils.findRequiredViewAsType(source, R.id.icl_tv_date, "field 'iclTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainListViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.iclIvPic = null;
    target.iclTvTitle = null;
    target.iclTvCause = null;
    target.iclIvHead = null;
    target.iclTvNickName = null;
    target.iclTvDate = null;
  }
}
