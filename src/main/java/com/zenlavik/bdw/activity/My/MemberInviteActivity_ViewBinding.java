/*
 * Binds the four views of the invite screen onto a MemberInviteActivity by id, casting each to its
 * field type and throwing if one is missing. unbind nulls those fields again and throws if it is
 * called twice.
 */
package com.zenlavik.bdw.activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MemberInviteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MemberInviteActivity target;

  @UiThread
  public MemberInviteActivity_ViewBinding(MemberInviteActivity target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so unbinding only clears the fields.
    target.imgAvatar = null;
    target.tvName = null;
    target.tvInvite = null;
    target.imgErweima = null;
  }
}
