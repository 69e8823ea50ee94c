/*
 * Binds seven views of `ShopCateActivity` by id into its package-visible fields, and clears them
 * again. The constructor uses `Utils.findRequiredViewAsType`, which fails when a view is missing
 * or has the wrong type. `unbind` nulls every field and keeps no reference to the activity.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ShopCateActivity_ViewBinding implements Unbinder {
  private ShopCateActivity target;

  @UiThread
  public ShopCateActivity_ViewBinding(ShopCateActivity target, View source) {
    this.target = target;

    target.recyclerViewCustomCateList = Utils.findRequiredViewAsType(source, R.id.asc_custom_cate_list, "field 'recyclerViewCustomCateList'", RecyclerView.class);
    target.toolbar_right_text = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbar_right_text'", TextView.class);
    target.recyclerViewCateList = Utils.findRequiredViewAsType(source, R.id.asc_cate_list, "field 'recyclerViewCateList'", RecyclerView.class);
    target.cateTitle = Utils.findRequiredViewAsType(source, R.id.asc_cate_title, "field 'cateTitle'", TextView.class);
    target.vgCate = Utils.findRequiredViewAsType(source, R.id.asc_llyt_cate, "field 'vgCate'", ViewGroup.class);
    target.ll_visible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'll_visible'", LinearLayout.class);
    target.tv_all_title = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tv_all_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCateActivity target = this.target;
    // A second call to `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCustomCateList = null;
    target.toolbar_right_text = null;
    target.recyclerViewCateList = null;
    target.cateTitle = null;
    target.vgCate = null;
    target.ll_visible = null;
    target.tv_all_title = null;
  }
}
