/*
 * Butter Knife binding for LiveBottomView. For each of the three icons, the constructor finds the
 * view, casts it to ShapeImageView for the matching field, keeps the view and attaches a
 * debouncing click listener that calls onChat, onUp or onClose. unbind nulls the fields and
 * removes the three listeners, which is why the views are stored separately.
 */
package com.zenlavik.bdw.view;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class LiveBottomView_ViewBinding implements Unbinder {
  private LiveBottomView target;

  /**
   * Held only so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View chatView;
  private View upView;
  private View closeView;

  @UiThread
  public LiveBottomView_ViewBinding(LiveBottomView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sivChat, "field 'chat' and method 'onChat'");
    target.chat = Utils.castView(view, R.id.sivChat, "field 'chat'", ShapeImageView.class);
    chatView = view;
    // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.sivUp, "field 'up' and method 'onUp'");
    target.up = Utils.castView(view, R.id.sivUp, "field 'up'", ShapeImageView.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on to onUp, which hands it to the listener.
        target.onUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivClose, "field 'close' and method 'onClose'");
    target.close = Utils.castView(view, R.id.sivClose, "field 'close'", ShapeImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBottomView target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat = null;
    target.up = null;
    target.close = null;

    // Removing each listener stops clicks from reaching the unbound LiveBottomView.
    chatView.setOnClickListener(null);
    chatView = null;
    upView.setOnClickListener(null);
    upView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
