/*
 * Connects a ControlDialog to views found in the given source. It assigns the three TextView
 * fields and wires all four option views to their handlers through debouncing listeners, keeping
 * the view references so unbind can detach them. unbind clears everything and may run only once.
 */
package com.zenlavik.bdw.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class ControlDialog_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a second unbind sees null and throws.
   */
  private ControlDialog target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View beautyView;
  private View flashLightView;
  private View voiceView;
  private View cameraView;

  @UiThread
  public ControlDialog_ViewBinding(final ControlDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvBeauty, "field 'beauty' and method 'onBeauty'");
    target.beauty = Utils.castView(view, R.id.tvBeauty, "field 'beauty'", TextView.class);
    beautyView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFlashLight, "field 'flashLight' and method 'onFlashLight'");
    target.flashLight = Utils.castView(view, R.id.tvFlashLight, "field 'flashLight'", TextView.class);
    flashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVoice, "field 'voice' and method 'onVoice'");
    target.voice = Utils.castView(view, R.id.tvVoice, "field 'voice'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoice();
      }
    });
    // The camera option has no field, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.tvCameraChange, "method 'onCamera'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from holding onto the views.
    target.beauty = null;
    target.flashLight = null;
    target.voice = null;

    beautyView.setOnClickListener(null);
    beautyView = null;
    flashLightView.setOnClickListener(null);
    flashLightView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
