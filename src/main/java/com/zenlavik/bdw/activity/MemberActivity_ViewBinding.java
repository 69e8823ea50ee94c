/*
 * Connects a MemberActivity to the views in its layout and later releases them. The constructor
 * looks up thirteen views under source by id, casts each to its expected type and stores it
 * directly in the activity's fields. It then finds three clickable views and routes their clicks
 * to the activity's onClick. Those three views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind may run only once after construction; a second call throws.
 */
package com.zenlavik.bdw.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.CListView;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private MemberActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for these
   * views.
   */
  private View llPhone;
  private View llServer;
  private View tvPay;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type, so a layout mismatch fails here rather than as a later null.
    target.radio_package = Utils.findRequiredViewAsType(source, R.id.radio_package, "field 'radio_package'", RadioGroup.class);
    target.radio_vip = Utils.findRequiredViewAsType(source, R.id.radio_vip, "field 'radio_vip'", RadioButton.class);
    target.radio_space = Utils.findRequiredViewAsType(source, R.id.radio_space, "field 'radio_space'", RadioButton.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ShapeImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.chx_choose = Utils.findRequiredViewAsType(source, R.id.chx_choose, "field 'chx_choose'", CheckBox.class);
    target.iv_introduction = Utils.findRequiredViewAsType(source, R.id.iv_introduction, "field 'iv_introduction'", ImageView.class);
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CListView.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhone = view;
    // The debouncing listener filters out repeated clicks arriving in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same onClick, so the activity tells them apart by the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server, "method 'onClick'");
    llServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // Checked before clearing so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null rather than a stale view.
    target.radio_package = null;
    target.radio_vip = null;
    target.radio_space = null;
    target.iv_head = null;
    target.iv_vip = null;
    target.tv_endTime = null;
    target.chx_choose = null;
    target.iv_introduction = null;
    target.iv_update = null;
    target.tv_type = null;
    target.tv_name = null;
    target.listView = null;
    target.tv_choose = null;

    // Removing each listener drops the views' reference to the activity held through the anonymous
    // class.
    llPhone.setOnClickListener(null);
    llPhone = null;
    llServer.setOnClickListener(null);
    llServer = null;
    tvPay.setOnClickListener(null);
    tvPay = null;
  }
}
