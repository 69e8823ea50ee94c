/*
 * Ties a SourceUnfoldActivity's view fields to views found by id under a source view, and sends
 * clicks on five of them to the activity's single onClick. The constructor looks up each id, casts
 * it into the matching target field and, for clickable views, keeps its own reference so listeners
 * can be removed later. unbind reverses all of this and may run only once: it clears target first,
 * and any later call throws.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.source;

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

public class SourceUnfoldActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private SourceUnfoldActivity target;

  /**
   * Clickable views are held here as well as in the target's fields. After unbind nulls the target
   * fields, these are what unbind uses to detach the listeners.
   */
  private View viewSearch;

  private View viewLocationButton;

  private View viewCurrLocation;

  private View viewInland;

  private View viewForeign;

  @UiThread
  public SourceUnfoldActivity_ViewBinding(final SourceUnfoldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.asu_rl, "field 'refreshLayout'", PtrClassicFrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.asu_list, "field 'list'", RecyclerView.class);
    // The same view fills the asuIvSearch field and is the click source. The view is cast and
    // stored before its listener is attached.
    view = Utils.findRequiredView(source, R.id.asu_iv_search, "field 'asuIvSearch' and method 'onClick'");
    target.asuIvSearch = Utils.castView(view, R.id.asu_iv_search, "field 'asuIvSearch'", ImageView.class);
    viewSearch = view;
    // All five listeners call the same target.onClick. That method must tell the views apart by
    // the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.asu_btn_location, "field 'asuBtnLocation' and method 'onClick'");
    target.asuBtnLocation = Utils.castView(view, R.id.asu_btn_location, "field 'asuBtnLocation'", TextView.class);
    viewLocationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.asu_tv_curr_location, "field 'asuTvCurrLocation' and method 'onClick'");
    target.asuTvCurrLocation = Utils.castView(view, R.id.asu_tv_curr_location, "field 'asuTvCurrLocation'", TextView.class);
    viewCurrLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.asu_tv_inland, "field 'asuTvInland' and method 'onClick'");
    target.asuTvInland = Utils.castView(view, R.id.asu_tv_inland, "field 'asuTvInland'", TextView.class);
    viewInland = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.asu_tv_foreign, "field 'asuTvForeign' and method 'onClick'");
    target.asuTvForeign = Utils.castView(view, R.id.asu_tv_foreign, "field 'asuTvForeign'", TextView.class);
    viewForeign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // vStateBar and topBarContainer are bound as plain Views with no cast, so any view type passes
    // for these ids.
    target.vStateBar = Utils.findRequiredView(source, R.id.bar_parent, "field 'vStateBar'");
    target.topBarContainer = Utils.findRequiredView(source, R.id.top_bar_container, "field 'topBarContainer'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'scrollView'", CompatHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceUnfoldActivity target = this.target;
    // A second unbind reaches this check with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the bound state ends even if a later step throws.
    this.target = null;

    target.refreshLayout = null;
    target.list = null;
    target.asuIvSearch = null;
    target.asuBtnLocation = null;
    target.asuTvCurrLocation = null;
    target.asuTvInland = null;
    target.asuTvForeign = null;
    target.vStateBar = null;
    target.topBarContainer = null;
    target.scrollView = null;

    // Removing the listeners keeps these views from calling into the activity after unbind.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewLocationButton.setOnClickListener(null);
    viewLocationButton = null;
    viewCurrLocation.setOnClickListener(null);
    viewCurrLocation = null;
    viewInland.setOnClickListener(null);
    viewInland = null;
    viewForeign.setOnClickListener(null);
    viewForeign = null;
  }
}
