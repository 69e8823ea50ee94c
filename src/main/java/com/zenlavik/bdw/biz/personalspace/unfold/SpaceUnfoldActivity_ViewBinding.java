/*
 * Binds the unfold screen's views into SpaceUnfoldActivity fields and routes five of them to its
 * onClick, following ButterKnife's Unbinder contract. The constructor looks up every view once in
 * source. Each clickable view is kept in a private field here so that unbind can detach its
 * listener later. unbind clears the activity fields and listeners and may run only once per
 * instance.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SpaceUnfoldActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as spent.
   */
  private SpaceUnfoldActivity target;

  /**
   * The five view fields below are the clickable views, kept only so unbind can remove their click
   * listeners; the remaining activity fields need no such reference.
   */
  private View viewAsuIvSearch;

  private View viewAsuBtnLocation;

  private View viewAsuTvCurrLocation;

  private View viewAsuTvInland;

  private View viewAsuTvForeign;

  @UiThread
  public SpaceUnfoldActivity_ViewBinding(final SpaceUnfoldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted field description if the
    // id is absent from source or the view has another class, so a layout change fails here rather
    // than later with a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.asu_rl, "field 'refreshLayout'", PtrClassicFrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.asu_list, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.asu_iv_search, "field 'asuIvSearch' and method 'onClick'");
    target.asuIvSearch = Utils.castView(view, R.id.asu_iv_search, "field 'asuIvSearch'", ImageView.class);
    viewAsuIvSearch = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once; all five clickable views share the
    // same activity handler, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asu_btn_location, "field 'asuBtnLocation' and method 'onClick'");
    target.asuBtnLocation = Utils.castView(view, R.id.asu_btn_location, "field 'asuBtnLocation'", TextView.class);
    viewAsuBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asu_tv_curr_location, "field 'asuTvCurrLocation' and method 'onClick'");
    target.asuTvCurrLocation = Utils.castView(view, R.id.asu_tv_curr_location, "field 'asuTvCurrLocation'", TextView.class);
    viewAsuTvCurrLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asu_tv_inland, "field 'asuTvInland' and method 'onClick'");
    target.asuTvInland = Utils.castView(view, R.id.asu_tv_inland, "field 'asuTvInland'", TextView.class);
    viewAsuTvInland = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asu_tv_foreign, "field 'asuTvForeign' and method 'onClick'");
    target.asuTvForeign = Utils.castView(view, R.id.asu_tv_foreign, "field 'asuTvForeign'", TextView.class);
    viewAsuTvForeign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view type works under this id.
    target.vStateBar = Utils.findRequiredView(source, R.id.bar_parent, "field 'vStateBar'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'scrollView'", CompatHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceUnfoldActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the binding from keeping the destroyed views reachable through the
    // activity.
    target.refreshLayout = null;
    target.list = null;
    target.asuIvSearch = null;
    target.asuBtnLocation = null;
    target.asuTvCurrLocation = null;
    target.asuTvInland = null;
    target.asuTvForeign = null;
    target.vStateBar = null;
    target.scrollView = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener,
    // which captures target.
    viewAsuIvSearch.setOnClickListener(null);
    viewAsuIvSearch = null;
    viewAsuBtnLocation.setOnClickListener(null);
    viewAsuBtnLocation = null;
    viewAsuTvCurrLocation.setOnClickListener(null);
    viewAsuTvCurrLocation = null;
    viewAsuTvInland.setOnClickListener(null);
    viewAsuTvInland = null;
    viewAsuTvForeign.setOnClickListener(null);
    viewAsuTvForeign = null;
  }
}
