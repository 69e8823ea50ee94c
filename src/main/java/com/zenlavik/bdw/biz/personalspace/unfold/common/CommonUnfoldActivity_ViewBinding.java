/*
 * Connects CommonUnfoldActivity's bound fields to views found under source and sends clicks on the
 * five clickable views to target.onClick. The constructor looks up each required view, casts it to
 * the field's type and stores it in the activity. unbind then nulls those fields and removes the
 * click listeners, and it may run only once per binding.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.common;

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

public class CommonUnfoldActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second call is detected.
   */
  private CommonUnfoldActivity target;

  /**
   * The five click views are kept so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View searchClickView;
  private View locationClickView;
  private View currLocationClickView;
  private View inlandClickView;
  private View foreignClickView;

  @UiThread
  public CommonUnfoldActivity_ViewBinding(final CommonUnfoldActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.asu_rl, "field 'refreshLayout'", PtrClassicFrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.asu_list, "field 'list'", RecyclerView.class);
    // Search, location, current-location, inland and foreign views each get a field and a click
    // listener. The description names both, so a lookup failure reports which binding broke.
    View searchView = Utils.findRequiredView(source, R.id.asu_iv_search, "field 'asuIvSearch' and method 'onClick'");
    target.asuIvSearch = Utils.castView(searchView, R.id.asu_iv_search, "field 'asuIvSearch'", ImageView.class);
    searchClickView = searchView;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
    // thread, so a double tap calls onClick once.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View locationView = Utils.findRequiredView(source, R.id.asu_btn_location, "field 'asuBtnLocation' and method 'onClick'");
    target.asuBtnLocation = Utils.castView(locationView, R.id.asu_btn_location, "field 'asuBtnLocation'", TextView.class);
    locationClickView = locationView;
    locationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View currLocationView = Utils.findRequiredView(source, R.id.asu_tv_curr_location, "field 'asuTvCurrLocation' and method 'onClick'");
    target.asuTvCurrLocation = Utils.castView(currLocationView, R.id.asu_tv_curr_location, "field 'asuTvCurrLocation'", TextView.class);
    currLocationClickView = currLocationView;
    currLocationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View inlandView = Utils.findRequiredView(source, R.id.asu_tv_inland, "field 'asuTvInland' and method 'onClick'");
    target.asuTvInland = Utils.castView(inlandView, R.id.asu_tv_inland, "field 'asuTvInland'", TextView.class);
    inlandClickView = inlandView;
    inlandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View foreignView = Utils.findRequiredView(source, R.id.asu_tv_foreign, "field 'asuTvForeign' and method 'onClick'");
    target.asuTvForeign = Utils.castView(foreignView, R.id.asu_tv_foreign, "field 'asuTvForeign'", TextView.class);
    foreignClickView = foreignView;
    foreignView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vStateBar and topBarContainer are bound as plain Views, with no cast.
    target.vStateBar = Utils.findRequiredView(source, R.id.bar_parent, "field 'vStateBar'");
    target.topBarContainer = Utils.findRequiredView(source, R.id.top_bar_container, "field 'topBarContainer'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'scrollView'", CompatHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonUnfoldActivity target = this.target;
    // A second unbind throws instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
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

    // Removing each listener lets the views stop referencing the anonymous listeners that hold
    // target.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    currLocationClickView.setOnClickListener(null);
    currLocationClickView = null;
    inlandClickView.setOnClickListener(null);
    inlandClickView = null;
    foreignClickView.setOnClickListener(null);
    foreignClickView = null;
  }
}
