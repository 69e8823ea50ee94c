/*
 * Binds HomeIdleActivity's annotated view fields and click handlers to views found under a given
 * root. The constructor looks up each required view by id and type, failing if one is missing. It
 * installs debouncing click listeners on the back and search views, and both listeners call
 * target.onClick. unbind reverses this by nulling the fields and listeners, and it may run only
 * once.
 */
package com.zenlavik.bdw.biz.personalspace.idle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.widget.MyGridView;
import com.zenlavik.bdw.widget.pulltorefreshscrollview.MyPullToRefreshLayout;

public class HomeIdleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already released.
   */
  private HomeIdleActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View viewTopBack;

  private View viewTopSearch;

  @UiThread
  public HomeIdleActivity_ViewBinding(final HomeIdleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyGridView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", RecyclerView.class);
    target.recyclerView_new = Utils.findRequiredViewAsType(source, R.id.recyclerView_new, "field 'recyclerView_new'", RecyclerView.class);
    target.bar_parent = Utils.findRequiredView(source, R.id.bar_parent, "field 'bar_parent'");
    target.radio_menu = Utils.findRequiredViewAsType(source, R.id.radio_menu, "field 'radio_menu'", RadioGroup.class);
    target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", MyPullToRefreshLayout.class);
    target.rad_recommend = Utils.findRequiredViewAsType(source, R.id.rad_recommend, "field 'rad_recommend'", RadioButton.class);
    target.rad_new = Utils.findRequiredViewAsType(source, R.id.rad_new, "field 'rad_new'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.top_tv_back, "method 'onClick'");
    viewTopBack = view;
    // The debouncing listener ignores a click that follows another too closely before forwarding
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_et_search, "method 'onClick'");
    viewTopSearch = view;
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
    HomeIdleActivity target = this.target;
    // A second unbind throws here instead of going on to the listener views, which the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_type = null;
    target.recyclerView_new = null;
    target.bar_parent = null;
    target.radio_menu = null;
    target.pull_layout = null;
    target.rad_recommend = null;
    target.rad_new = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopSearch.setOnClickListener(null);
    viewTopSearch = null;
  }
}
