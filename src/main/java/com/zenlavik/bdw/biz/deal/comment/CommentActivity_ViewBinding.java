/*
 * Connects the comment screen's views to its fields. The constructor looks up four required views
 * and assigns them, then routes taps on the submit button to onClick. unbind reverses this,
 * clearing the fields and the listener.
 */
package com.zenlavik.bdw.biz.deal.comment;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.RatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * The submit button is kept here so unbind can detach its listener.
   */
  private View submitView;

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ac_iv_pic, "field 'ivPic'", ShapeImageView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.ac_rb_star, "field 'rbStar'", RatingBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.ac_edt_content, "field 'edtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ac_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ac_btn_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.rbStar = null;
    target.edtContent = null;
    target.recyclerView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
