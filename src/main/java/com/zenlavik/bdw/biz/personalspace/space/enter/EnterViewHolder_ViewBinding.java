/*
 * Fills an EnterViewHolder's view fields from a root view, and clears them again. The constructor
 * looks up each of the nine ids under source, checks each against its field's type, and assigns it
 * to the matching field. unbind nulls those same fields and drops the target, so the holder no
 * longer keeps the views.
 */
package com.zenlavik.bdw.biz.personalspace.space.enter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.countdownview.CountdownView;

public class EnterViewHolder_ViewBinding implements Unbinder {
  private EnterViewHolder target;

  @UiThread
  public EnterViewHolder_ViewBinding(EnterViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, with the field name from the
    // description string in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.enter_iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.enter_tv_title, "field 'tvTitle'", TextView.class);
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.enter_tv_award, "field 'tvAward'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.enter_tv_classify, "field 'tvClassify'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.enter_tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.enter_tv_apply_count, "field 'tvApplyCount'", TextView.class);
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.enter_tv_remain_time, "field 'cvTime'", CountdownView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.enter_btn_edit, "field 'btnEdit'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.enter_btn_del, "field 'btnDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvAward = null;
    target.tvClassify = null;
    target.tvViewCount = null;
    target.tvApplyCount = null;
    target.cvTime = null;
    target.btnEdit = null;
    target.btnDel = null;
  }
}
