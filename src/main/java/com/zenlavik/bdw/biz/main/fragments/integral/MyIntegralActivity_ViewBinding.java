/*
 * Connects MyIntegralActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each of the nine ids in source and assigns the view with the
 * field's type. It fails with an error that names the field when a view is missing or has another
 * type. unbind sets the same nine fields to null.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlavik.bdw.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'firstImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tvPrice is bound to tv_discount_before, so the header price that showFirstGoods writes
    // appears in that view.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_before, "field 'tvPrice'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.fast_go, "field 'button'", Button.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.ad_img = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'ad_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.firstImg = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvPrice = null;
    target.button = null;
    target.smartRefreshLayout = null;
    target.tv_sign = null;
    target.ad_img = null;
  }
}
