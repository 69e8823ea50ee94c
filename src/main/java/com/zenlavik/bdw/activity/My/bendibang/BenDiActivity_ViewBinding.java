/*
 * Connects BenDiActivity to its layout: the constructor looks up views in source by ID and stores
 * twelve of them into the activity's fields. It attaches click listeners to five more views, and
 * those listeners forward taps to the activity's handlers. Those five views are also kept here so
 * unbind can detach their listeners. unbind nulls the activity's view fields and those listeners,
 * and it can succeed only once per binding.
 */
package com.zenlavik.bdw.activity.My.bendibang;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BenDiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private BenDiActivity target;

  /**
   * These references are kept only so unbind can remove the listeners set in the constructor.
   */
  private View subordinateBdbView;
  private View authenticationView;
  private View ordinaryView;
  private View qrCodeView;
  private View superiorYoungGangsBossView;

  @UiThread
  public BenDiActivity_ViewBinding(final BenDiActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each lookup is copied into its own field before its
    // listener is set.
    View view;
    // findRequiredViewAsType throws when the ID is missing from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.sivAvatar, "field 'avatar'", ShapeImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'nickName'", TextView.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'profession'", TextView.class);
    target.personalKickback = Utils.findRequiredViewAsType(source, R.id.tvPersonalKickback, "field 'personalKickback'", TextView.class);
    target.teamBonus = Utils.findRequiredViewAsType(source, R.id.tvTeamBonus, "field 'teamBonus'", TextView.class);
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.tvWaitPay, "field 'waitPay'", TextView.class);
    target.youngGangsBossAvatar = Utils.findRequiredViewAsType(source, R.id.sivYoungGangsBoss, "field 'youngGangsBossAvatar'", ShapeImageView.class);
    target.superiorUser = Utils.findRequiredViewAsType(source, R.id.tvSuperiorUser, "field 'superiorUser'", TextView.class);
    target.subordinateTotalNums = Utils.findRequiredViewAsType(source, R.id.tvSubordinateTotalNums, "field 'subordinateTotalNums'", TextView.class);
    target.subordinateBdbNums = Utils.findRequiredViewAsType(source, R.id.tvSubordinateBdbNums, "field 'subordinateBdbNums'", TextView.class);
    target.subordinateCertifiedMembersNums = Utils.findRequiredViewAsType(source, R.id.tvSubordinateCertifiedMembersNums, "field 'subordinateCertifiedMembersNums'", TextView.class);
    target.subordinateOrdinaryMemberNums = Utils.findRequiredViewAsType(source, R.id.tvSubordinateOrdinaryMemberNums, "field 'subordinateOrdinaryMemberNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subordinateBdbLayout, "method 'onSubordinateBdb'");
    subordinateBdbView = view;
    // The debouncing listener drops a tap that follows another before the next main-thread pass,
    // so a fast double tap calls onSubordinateBdb once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so each listener keeps the activity reachable
        // from its view until unbind removes the listener.
        target.onSubordinateBdb();
      }
    });
    view = Utils.findRequiredView(source, R.id.AuthenticationMember, "method 'onAuthentication'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthentication();
      }
    });
    view = Utils.findRequiredView(source, R.id.OrdinaryMember, "method 'onOrdinary'");
    ordinaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrdinary();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQrCode, "method 'onQrCode'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.superiorYoungGangsBossLayout, "method 'onSuperiorYoungGangsBoss'");
    superiorYoungGangsBossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSuperiorYoungGangsBoss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BenDiActivity target = this.target;
    // After the first call target is null, so a second call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickName = null;
    target.profession = null;
    target.personalKickback = null;
    target.teamBonus = null;
    target.waitPay = null;
    target.youngGangsBossAvatar = null;
    target.superiorUser = null;
    target.subordinateTotalNums = null;
    target.subordinateBdbNums = null;
    target.subordinateCertifiedMembersNums = null;
    target.subordinateOrdinaryMemberNums = null;

    // Removing the listeners drops the views' references to the activity captured in the anonymous
    // listeners; nulling the fields then lets this object release the views as well.
    subordinateBdbView.setOnClickListener(null);
    subordinateBdbView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    ordinaryView.setOnClickListener(null);
    ordinaryView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    superiorYoungGangsBossView.setOnClickListener(null);
    superiorYoungGangsBossView = null;
  }
}
