/*
 * Binds a MyIdleDetailActivity layout. It finds nine views by id and assigns them to the
 * activity's fields, and attaches a debounced listener to six clickable views that forwards each
 * click to the activity's onClick. References to the clickable views are kept in this object, so
 * unbind can remove their listeners even for views with no activity field. Construction must come
 * before any use of the bound fields. unbind clears everything and throws if called again.
 */
package com.zenlavik.bdw.biz.details.idle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.MyStateRelativeLayout;

public class MyIdleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already released.
   */
  private MyIdleDetailActivity target;

  private View viewBottomTvZan;

  private View viewTopTvEdit;

  private View viewBottomTvZa;

  private View viewBottomTvComment;

  private View viewBottomBtnBuy;

  private View viewAndBtnCommentPost;

  @UiThread
  public MyIdleDetailActivity_ViewBinding(final MyIdleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in the message, when the id is
    // missing or the view is of another class. A layout that drops one of these ids therefore
    // fails at construction.
    target.andSrl = Utils.findRequiredViewAsType(source, R.id.and_srl, "field 'andSrl'", MyStateRelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.and_rl, "field 'list'", RecyclerView.class);
    target.edtCommentContent = Utils.findRequiredViewAsType(source, R.id.and_edt_comment_content, "field 'edtCommentContent'", EditText.class);
    target.commentPostBarParent = Utils.findRequiredViewAsType(source, R.id.and_llyt_comment_post_bar_parent, "field 'commentPostBarParent'", LinearLayout.class);
    // vCommentBarParent is a plain View field, so no cast is needed; onResize toggles its
    // visibility.
    target.vCommentBarParent = Utils.findRequiredView(source, R.id.and_llyt_comment_bar, "field 'vCommentBarParent'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.and_iv_photo, "field 'ivTitleHead'", ImageView.class);
    // For a view that is both a field and a click target, it is found once, cast for the field and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.bottom_tv_zan, "field 'bottom_tv_zan' and method 'onClick'");
    target.bottom_tv_zan = Utils.castView(view, R.id.bottom_tv_zan, "field 'bottom_tv_zan'", TextView.class);
    viewBottomTvZan = view;
    // The debouncing listener ignores a tap that arrives while a previous one is still pending, so
    // a double tap does not send two praise requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tv_edit, "field 'top_tv_edit' and method 'onClick'");
    target.top_tv_edit = Utils.castView(view, R.id.top_tv_edit, "field 'top_tv_edit'", TextView.class);
    viewTopTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four are click targets with no activity field, so their references exist only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.bottom_tv_za, "method 'onClick'");
    viewBottomTvZa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tv_comment, "method 'onClick'");
    viewBottomTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_btn_buy, "method 'onClick'");
    viewBottomBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.and_btn_comment_post, "method 'onClick'");
    viewAndBtnCommentPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIdleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.andSrl = null;
    target.list = null;
    target.edtCommentContent = null;
    target.commentPostBarParent = null;
    target.vCommentBarParent = null;
    target.tvTitle = null;
    target.ivTitleHead = null;
    target.bottom_tv_zan = null;
    target.top_tv_edit = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    viewBottomTvZan.setOnClickListener(null);
    viewBottomTvZan = null;
    viewTopTvEdit.setOnClickListener(null);
    viewTopTvEdit = null;
    viewBottomTvZa.setOnClickListener(null);
    viewBottomTvZa = null;
    viewBottomTvComment.setOnClickListener(null);
    viewBottomTvComment = null;
    viewBottomBtnBuy.setOnClickListener(null);
    viewBottomBtnBuy = null;
    viewAndBtnCommentPost.setOnClickListener(null);
    viewAndBtnCommentPost = null;
  }
}
