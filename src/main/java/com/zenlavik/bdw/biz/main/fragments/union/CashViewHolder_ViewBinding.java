/*
 * Looks up the title, content and money text views for a CashViewHolder row, and nulls them on
 * unbind.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class CashViewHolder_ViewBinding implements Unbinder {
  private CashViewHolder target;

  @UiThread
  public CashViewHolder_ViewBinding(CashViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, while the row is being bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashViewHolder target = this.target;
    // Because target is cleared just below, a second unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvMoney = null;
  }
}
