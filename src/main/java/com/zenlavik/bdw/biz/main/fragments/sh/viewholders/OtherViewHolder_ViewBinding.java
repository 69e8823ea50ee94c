/*
 * Fills and clears the seven annotated view fields of an OtherViewHolder; ButterKnife.bind in that
 * holder's constructor creates it. A missing or wrongly typed view makes construction fail with
 * the field's name in the message. unbind may run only once; it nulls each field and the holder
 * reference.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class OtherViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a later unbind throws rather than clearing twice.
   */
  private OtherViewHolder target;

  @UiThread
  public OtherViewHolder_ViewBinding(OtherViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ibo_iv_head, "field 'ivHead'", ImageView.class);
    target.ibo_tv_nickName = Utils.findRequiredViewAsType(source, R.id.ibo_tv_nickName, "field 'ibo_tv_nickName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ibo_tv_name, "field 'tvName'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.ibo_tv_fansCount, "field 'tvFansCount'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.ibo_tv_readCount, "field 'tvReadCount'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.ibo_tv_distance, "field 'tvDistance'", TextView.class);
    target.ibo_tv_marriage = Utils.findRequiredViewAsType(source, R.id.ibo_tv_marriage, "field 'ibo_tv_marriage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a repeated call fails at the check above.
    this.target = null;

    target.ivHead = null;
    target.ibo_tv_nickName = null;
    target.tvName = null;
    target.tvFansCount = null;
    target.tvReadCount = null;
    target.tvDistance = null;
    target.ibo_tv_marriage = null;
  }
}
