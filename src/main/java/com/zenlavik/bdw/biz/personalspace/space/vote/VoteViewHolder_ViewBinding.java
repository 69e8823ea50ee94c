/*
 * Binding helper for VoteViewHolder. The constructor looks up ten required views in source by id
 * and assigns them to the holder's package-visible fields, with vote_tv_remain_time bound as a
 * CountdownView. unbind nulls every one of those fields and clears its reference to the holder.
 */
package com.zenlavik.bdw.biz.personalspace.space.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.countdownview.CountdownView;

public class VoteViewHolder_ViewBinding implements Unbinder {
  private VoteViewHolder target;

  @UiThread
  public VoteViewHolder_ViewBinding(VoteViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view cannot be cast to the given class, and
    // the message names the field; the holder's constructor then never reaches its
    // setOnClickListener calls.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.vote_iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vote_tv_title, "field 'tvTitle'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.vote_tv_award, "field 'tvAward'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.vote_tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.vote_tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.vote_tv_apply_count, "field 'tvApplyCount'", TextView.class);
    // The view behind vote_tv_remain_time must be a CountdownView, not a TextView, or this lookup
    // throws.
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.vote_tv_remain_time, "field 'cvTime'", CountdownView.class);
    target.tvEditRemainTime = Utils.findRequiredViewAsType(source, R.id.vote_tv_edit_remain_time, "field 'tvEditRemainTime'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.vote_btn_edit, "field 'btnEdit'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.vote_btn_del, "field 'btnDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteViewHolder target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here rather than silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvAward = null;
    target.tvViewCount = null;
    target.tvCommentCount = null;
    target.tvApplyCount = null;
    target.cvTime = null;
    target.tvEditRemainTime = null;
    target.btnEdit = null;
    target.btnDel = null;
  }
}
