/*
 * Fills the four view fields of a BankChooseAdapter row holder from the row view and clears them
 * on unbind. Each lookup requires the id to exist with the stated type, and unbind throws if it
 * has already run.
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

public class BankChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BankChooseAdapter.ViewHolder target;

  @UiThread
  public BankChooseAdapter$ViewHolder_ViewBinding(BankChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // iv receives the view with id iv_bank, and ivChoose the view with id img_choose.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'ivChoose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.iv = null;
    target.ivChoose = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
