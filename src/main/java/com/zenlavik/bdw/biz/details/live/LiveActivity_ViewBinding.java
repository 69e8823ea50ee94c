/*
 * Binds LiveActivity's five view fields by id and connects four clickable views to its onLiveType,
 * onClose, onUploadCover and onStartLive handlers through debouncing click listeners. The clicked
 * views are kept in fields of this binding so unbind can remove their listeners. Unbind nulls the
 * activity's fields, detaches all four listeners and throws IllegalStateException if called again.
 */
package com.zenlavik.bdw.biz.details.live;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * One field per view that got a click listener, held only so unbind can remove that listener.
   */
  private View liveTypeView;
  private View closeView;
  private View uploadCoverView;
  private View startLiveView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.etLiveTitle, "field 'liveTitle'", EditText.class);
    target.liveCover = Utils.findRequiredViewAsType(source, R.id.sivCover, "field 'liveCover'", ShapeImageView.class);
    target.uploadCover = Utils.findRequiredViewAsType(source, R.id.tvUploadCover, "field 'uploadCover'", TextView.class);
    target.uploadSpecification = Utils.findRequiredViewAsType(source, R.id.uploadSpecification, "field 'uploadSpecification'", LinearLayout.class);
    View view;
    // tvLiveType is both a bound field and a click target, so it is looked up once, then cast for
    // the field and given its listener.
    view = Utils.findRequiredView(source, R.id.tvLiveType, "field 'liveType' and method 'onLiveType'");
    target.liveType = Utils.castView(view, R.id.tvLiveType, "field 'liveType'", TextView.class);
    liveTypeView = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled, so a fast double tap does not send two category requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveType();
      }
    });
    view = Utils.findRequiredView(source, R.id.sivClose, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.flCover, "method 'onUploadCover'");
    uploadCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStartLive, "method 'onStartLive'");
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartLive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a second unbind is caught by the null check above.
    this.target = null;

    target.liveTitle = null;
    target.liveCover = null;
    target.uploadCover = null;
    target.uploadSpecification = null;
    target.liveType = null;

    // Removing the listeners stops the views from still calling into the activity after unbind.
    liveTypeView.setOnClickListener(null);
    liveTypeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    uploadCoverView.setOnClickListener(null);
    uploadCoverView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
  }
}
