/*
 * Binds MessageCenterActivity's list and state layout from a root view and routes clicks on the
 * four category buttons to its onClick, then undoes this in unbind. The constructor looks up each
 * id with ButterKnife's required-view helpers, which throw if a view is missing or has the wrong
 * type. It keeps the four buttons so unbind can detach their listeners. unbind clears target
 * first, so a second call throws IllegalStateException.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there as the already-cleared marker.
   */
  private MessageCenterActivity target;

  /**
   * The buttons are kept only so unbind can remove their listeners.
   */
  private View viewPrivateMsg;

  private View viewBdbMsg;

  private View viewWebMsg;

  private View viewOtherMsg;

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.amc_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sfl = Utils.findRequiredViewAsType(source, R.id.amc_sfl, "field 'sfl'", StateFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.amc_btn_private_msg, "method 'onClick'");
    viewPrivateMsg = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable step has run, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons go to the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amc_btn_bdb_msg, "method 'onClick'");
    viewBdbMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amc_btn_web_msg, "method 'onClick'");
    viewWebMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amc_btn_other_msg, "method 'onClick'");
    viewOtherMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields stops the activity from holding views after unbind.
    target.recyclerView = null;
    target.sfl = null;

    // Each listener is removed before its reference is dropped.
    viewPrivateMsg.setOnClickListener(null);
    viewPrivateMsg = null;
    viewBdbMsg.setOnClickListener(null);
    viewBdbMsg = null;
    viewWebMsg.setOnClickListener(null);
    viewWebMsg = null;
    viewOtherMsg.setOnClickListener(null);
    viewOtherMsg = null;
  }
}
