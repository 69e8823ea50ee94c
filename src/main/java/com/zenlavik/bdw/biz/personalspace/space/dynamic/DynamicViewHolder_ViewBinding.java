/*
 * Connects DynamicViewHolder's thirteen view fields to views in the row layout and disconnects
 * them again. The constructor finds each view by id under source and casts it to the field's type,
 * failing if a view is missing, so the layout must contain every listed id. unbind clears the same
 * fields and drops the target, and it may run only once.
 */
package com.zenlavik.bdw.biz.personalspace.space.dynamic;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class DynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private DynamicViewHolder target;

  @UiThread
  public DynamicViewHolder_ViewBinding(DynamicViewHolder target, View source) {
    this.target = target;

    // The quoted field name only names the field in the error raised when the lookup fails.
    target.isdIvHead = Utils.findRequiredViewAsType(source, R.id.isd_iv_head, "field 'isdIvHead'", ShapeImageView.class);
    target.isdTvAuthor = Utils.findRequiredViewAsType(source, R.id.isd_tv_author, "field 'isdTvAuthor'", TextView.class);
    target.isdTvPubTime = Utils.findRequiredViewAsType(source, R.id.isd_tv_pub_time, "field 'isdTvPubTime'", TextView.class);
    target.isdBtnComplain = Utils.findRequiredViewAsType(source, R.id.isd_btn_complain, "field 'isdBtnComplain'", TextView.class);
    target.isdBtnDel = Utils.findRequiredViewAsType(source, R.id.isd_btn_del, "field 'isdBtnDel'", ImageView.class);
    target.isdIvPic = Utils.findRequiredViewAsType(source, R.id.isd_iv_pic, "field 'isdIvPic'", ImageView.class);
    target.isdTvTitle = Utils.findRequiredViewAsType(source, R.id.isd_tv_title, "field 'isdTvTitle'", TextView.class);
    target.isdIvPicBig = Utils.findRequiredViewAsType(source, R.id.isd_iv_pic_big, "field 'isdIvPicBig'", ShapeImageView.class);
    target.isdTvCateName = Utils.findRequiredViewAsType(source, R.id.isd_tv_cate_name, "field 'isdTvCateName'", TextView.class);
    target.isdTvReadCount = Utils.findRequiredViewAsType(source, R.id.isd_tv_read_count, "field 'isdTvReadCount'", TextView.class);
    target.isdTvPraiseCount = Utils.findRequiredViewAsType(source, R.id.isd_tv_praise_count, "field 'isdTvPraiseCount'", TextView.class);
    target.isdTvCommentCount = Utils.findRequiredViewAsType(source, R.id.isd_tv_comment_count, "field 'isdTvCommentCount'", TextView.class);
    target.isdTvDynamicShare = Utils.findRequiredViewAsType(source, R.id.isd_tv_dynamic_share, "field 'isdTvDynamicShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this object no longer holds the holder.
    this.target = null;

    // Each field set in the constructor is reset to null, so the holder keeps no views after
    // unbind.
    target.isdIvHead = null;
    target.isdTvAuthor = null;
    target.isdTvPubTime = null;
    target.isdBtnComplain = null;
    target.isdBtnDel = null;
    target.isdIvPic = null;
    target.isdTvTitle = null;
    target.isdIvPicBig = null;
    target.isdTvCateName = null;
    target.isdTvReadCount = null;
    target.isdTvPraiseCount = null;
    target.isdTvCommentCount = null;
    target.isdTvDynamicShare = null;
  }
}
