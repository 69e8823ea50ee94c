/*
 * Binds the four result views of CashResultActivity by id and releases them in unbind, which may
 * run only once per binding.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class CashResultActivity_ViewBinding implements Unbinder {
  private CashResultActivity target;

  @UiThread
  public CashResultActivity_ViewBinding(CashResultActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so layout and
    // field types must agree.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashResultActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTime = null;
    target.tvTo = null;
    target.imgStatus = null;
  }
}
