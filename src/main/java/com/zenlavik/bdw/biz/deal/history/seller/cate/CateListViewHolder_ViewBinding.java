/*
 * Looks up the four TextViews of a category row under the source view and assigns them to the
 * holder's fields; unbind clears those fields and the target. It sets no listeners, because the
 * holder attaches its own listeners to the edit and delete buttons.
 */
package com.zenlavik.bdw.biz.deal.history.seller.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class CateListViewHolder_ViewBinding implements Unbinder {
  private CateListViewHolder target;

  @UiThread
  public CateListViewHolder_ViewBinding(CateListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view is not a TextView.
    target.igcTvId = Utils.findRequiredViewAsType(source, R.id.igc_tv_id, "field 'igcTvId'", TextView.class);
    target.igcTvName = Utils.findRequiredViewAsType(source, R.id.igc_tv_name, "field 'igcTvName'", TextView.class);
    target.agcBtnEdit = Utils.findRequiredViewAsType(source, R.id.agc_btn_edit, "field 'agcBtnEdit'", TextView.class);
    target.agcBtnDel = Utils.findRequiredViewAsType(source, R.id.agc_btn_del, "field 'agcBtnDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateListViewHolder target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.igcTvId = null;
    target.igcTvName = null;
    target.agcBtnEdit = null;
    target.agcBtnDel = null;
  }
}
