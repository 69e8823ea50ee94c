/*
 * Connects the views of an IdleDetailActivity layout to the activity's fields and sends clicks on
 * six views to its single onClick method. The constructor looks up each view in the source view,
 * stores it on the target, and keeps its own reference to each clickable view. unbind later uses
 * those references to detach the listeners, then clears every field it set. The constructor must
 * run before the activity touches any bound field, and unbind may run only once.
 */
package com.zenlavik.bdw.biz.details.idle;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class IdleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null first, and that null is how a second unbind call is
   * detected.
   */
  private IdleDetailActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, because two of them
   * (bottom_tv_za and bottom_btn_buy) have no field on the target, and unbind still needs them to
   * remove listeners.
   */
  private View viewBottomTvZa;

  private View viewTopLlBack;

  private View viewTopTvEdit;

  private View viewBottomBtnBuy;

  private View viewBottomTvZan;

  private View viewTvComplain;

  @UiThread
  public IdleDetailActivity_ViewBinding(final IdleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception carrying the quoted description when the id is
    // absent or the view has another class. A layout missing any of these ids therefore fails at
    // construction instead of leaving a null field.
    target.top_iv_head = Utils.findRequiredViewAsType(source, R.id.top_iv_head, "field 'top_iv_head'", ShapeImageView.class);
    view = Utils.findRequiredView(source, R.id.top_ll_back, "field 'top_ll_back' and method 'onClick'");
    target.top_ll_back = Utils.castView(view, R.id.top_ll_back, "field 'top_ll_back'", LinearLayout.class);
    viewTopLlBack = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a double tap reaches onClick once. Every listener forwards the tapped view so onClick can
    // switch on its id.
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.top_tv_name = Utils.findRequiredViewAsType(source, R.id.top_tv_name, "field 'top_tv_name'", TextView.class);
    target.top_tv_time = Utils.findRequiredViewAsType(source, R.id.top_tv_time, "field 'top_tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.common_listView = Utils.findRequiredViewAsType(source, R.id.common_listView, "field 'common_listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_tv_zan, "field 'bottom_tv_zan' and method 'onClick'");
    target.bottom_tv_zan = Utils.castView(view, R.id.bottom_tv_zan, "field 'bottom_tv_zan'", TextView.class);
    viewBottomTvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'tv_complain' and method 'onClick'");
    target.tv_complain = Utils.castView(view, R.id.tv_complain, "field 'tv_complain'", TextView.class);
    viewTvComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottom_btn_buy and bottom_tv_za only get a click listener and no target field, so they are
    // found with findRequiredView and kept only in this binding.
    view = Utils.findRequiredView(source, R.id.bottom_btn_buy, "method 'onClick'");
    viewBottomBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tv_za, "method 'onClick'");
    viewBottomTvZa = view;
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
    IdleDetailActivity target = this.target;
    // Because this.target is cleared before anything else, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_iv_head = null;
    target.top_ll_back = null;
    target.top_tv_edit = null;
    target.tv_title = null;
    target.top_tv_name = null;
    target.top_tv_time = null;
    target.tv_price = null;
    target.common_listView = null;
    target.bottom_tv_zan = null;
    target.tv_complain = null;

    // Each removed listener is an anonymous class holding the activity, so after unbind the views
    // no longer keep it reachable.
    viewTopLlBack.setOnClickListener(null);
    viewTopLlBack = null;
    viewTopTvEdit.setOnClickListener(null);
    viewTopTvEdit = null;
    viewBottomTvZan.setOnClickListener(null);
    viewBottomTvZan = null;
    viewTvComplain.setOnClickListener(null);
    viewTvComplain = null;
    viewBottomBtnBuy.setOnClickListener(null);
    viewBottomBtnBuy = null;
    viewBottomTvZa.setOnClickListener(null);
    viewBottomTvZa = null;
  }
}
