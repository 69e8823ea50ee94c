/*
 * Connects BalanceViewHolder's three view fields to views inside one row, and clears them again on
 * unbind.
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

public class BalanceViewHolder_ViewBinding implements Unbinder {
  private BalanceViewHolder target;

  @UiThread
  public BalanceViewHolder_ViewBinding(BalanceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the ID or holds another view type there.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceViewHolder target = this.target;
    // Unbinding twice throws; the target is cleared before the fields, so the guard holds for any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBank = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
