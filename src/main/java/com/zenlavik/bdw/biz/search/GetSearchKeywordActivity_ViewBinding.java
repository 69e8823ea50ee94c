/*
 * Binds views from GetSearchKeywordActivity's layout into the activity's fields and routes their
 * clicks to its handler methods, in Butter Knife's generated-binding style. The constructor looks
 * up each view in source and casts it where a typed field needs it. It attaches to each clickable
 * view a debouncing listener that forwards to target. Clickable views are also kept in this
 * object's own fields, so unbind can later detach their listeners and null every reference set on
 * target. The constructor runs once before unbind, and unbind may run only once.
 */
package com.zenlavik.bdw.biz.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class GetSearchKeywordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GetSearchKeywordActivity target;

  /**
   * Each View field below holds a clickable view only so unbind can remove its listener; apart
   * from tv_all_content, the activity gets no field for these views.
   */
  private View tvAllContentView;

  private View llPersonView;

  private View llPersonalView;

  private View llDataView;

  private View llMessageView;

  private View llIdleView;

  private View llCourseView;

  private View llAiView;

  private View llTradeView;

  private View llGamView;

  private View llServiceView;

  private View llBussinessView;

  private View llShopView;

  private View llGoodsView;

  private View llGandbView;

  private View llCustomView;

  private View btnCancelView;

  private View btnClearHistoryView;

  /**
   * Must run on the main thread because it walks the view tree and sets listeners; source is the
   * root searched for every id below.
   */
  @UiThread
  public GetSearchKeywordActivity_ViewBinding(GetSearchKeywordActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, so its listener can be set before the view is
    // stored in the matching field.
    View view;
    // The required-view lookups throw an IllegalStateException naming the quoted description when
    // the id is absent from source, so a layout missing any of these ids fails here rather than
    // with a later null pointer.
    target.edtKeyword = Utils.findRequiredViewAsType(source, R.id.agsk_edt_text, "field 'edtKeyword'", EditText.class);
    target.vgHistory = Utils.findRequiredViewAsType(source, R.id.agsk_llyt_history, "field 'vgHistory'", ViewGroup.class);
    // vSearch is kept as a plain View, so no cast check is done; the other lookups cast to the
    // declared type and fail if the layout uses an incompatible widget.
    target.vSearch = Utils.findRequiredView(source, R.id.agsk_llyt_search, "field 'vSearch'");
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.search_recyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'search_recyclerView'", PullLoadMoreRecyclerView.class);
    target.agsk_scrollview = Utils.findRequiredViewAsType(source, R.id.agsk_scrollview, "field 'agsk_scrollview'", ScrollView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    // tv_all_content needs both a typed field and a click handler, so it is looked up once as a
    // View, then cast, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_all_content, "field 'tv_all_content' and method 'onClick'");
    target.tv_all_content = Utils.castView(view, R.id.tv_all_content, "field 'tv_all_content'", TextView.class);
    tvAllContentView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step, posted to the main
    // thread, has run, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the single onClick handler tell its sixteen views apart by id:
        // tv_all_content and the fifteen ll_ rows.
        target.onClick(v);
      }
    });
    // The ll_ rows have no field on the activity, only a click route, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onClick'");
    llPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onClick'");
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'onClick'");
    llDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idle, "method 'onClick'");
    llIdleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course, "method 'onClick'");
    llCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ai, "method 'onClick'");
    llAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trade, "method 'onClick'");
    llTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gam, "method 'onClick'");
    llGamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bussiness, "method 'onClick'");
    llBussinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onClick'");
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gandb, "method 'onClick'");
    llGandbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onClick'");
    llCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel and clear-history call dedicated no-argument handlers, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.agsk_btn_cancel, "method 'onCancelClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agsk_btn_clear_history, "method 'onClearSearchHistoryClick'");
    btnClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearchHistoryClick();
      }
    });
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this version, so the listeners and
   * references set here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetSearchKeywordActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call trips the check above even if one of the
    // steps below throws.
    this.target = null;

    // Dropping these references lets the activity release its view tree; after unbind these fields
    // read as null.
    target.edtKeyword = null;
    target.vgHistory = null;
    target.vSearch = null;
    target.ll_search = null;
    target.tv_content = null;
    target.recyclerView = null;
    target.search_recyclerView = null;
    target.agsk_scrollview = null;
    target.ll_list = null;
    target.tv_all_content = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold target; otherwise any view that outlives the activity would keep it reachable.
    tvAllContentView.setOnClickListener(null);
    tvAllContentView = null;
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    llDataView.setOnClickListener(null);
    llDataView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llIdleView.setOnClickListener(null);
    llIdleView = null;
    llCourseView.setOnClickListener(null);
    llCourseView = null;
    llAiView.setOnClickListener(null);
    llAiView = null;
    llTradeView.setOnClickListener(null);
    llTradeView = null;
    llGamView.setOnClickListener(null);
    llGamView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llBussinessView.setOnClickListener(null);
    llBussinessView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    llGandbView.setOnClickListener(null);
    llGandbView = null;
    llCustomView.setOnClickListener(null);
    llCustomView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnClearHistoryView.setOnClickListener(null);
    btnClearHistoryView = null;
  }
}
