/*
 * Connects LiveViewHolder to the views of its row layout, and disconnects them again. The
 * constructor looks up each required view by id and stores it in the holder's fields. It attaches
 * debounced click listeners that call onPhoto and onTransmit. unbind reverses this: it clears the
 * fields and listeners and allows only one call.
 */
package com.zenlavik.bdw.biz.personalspace.space.live;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class LiveViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LiveViewHolder target;

  private View photoView;

  private View transmitView;

  @UiThread
  public LiveViewHolder_ViewBinding(final LiveViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sivPhoto, "field 'userPhoto' and method 'onPhoto'");
    target.userPhoto = Utils.castView(view, R.id.sivPhoto, "field 'userPhoto'", ShapeImageView.class);
    // Kept so that unbind can remove the listener; userPhoto itself is nulled there.
    photoView = view;
    // The debouncing listener ignores further clicks until the current click has been handled, so
    // a quick double tap calls onPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoto();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'userName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'createTime'", TextView.class);
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.tvLiveTitle, "field 'liveTitle'", TextView.class);
    target.liveCover = Utils.findRequiredViewAsType(source, R.id.sivLiveCover, "field 'liveCover'", ShapeImageView.class);
    target.browseNums = Utils.findRequiredViewAsType(source, R.id.tvBrowseNums, "field 'browseNums'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'statusText'", TextView.class);
    target.liveDuration = Utils.findRequiredViewAsType(source, R.id.tvLiveDuration, "field 'liveDuration'", TextView.class);
    target.liveSize = Utils.findRequiredViewAsType(source, R.id.tvLiveSize, "field 'liveSize'", TextView.class);
    target.liveListContent = Utils.findRequiredViewAsType(source, R.id.liveListContent, "field 'liveListContent'", LinearLayout.class);
    // tvTransmit has no field on the holder; only this binding keeps a reference to it, in
    // transmitView.
    view = Utils.findRequiredView(source, R.id.tvTransmit, "method 'onTransmit'");
    transmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveViewHolder target = this.target;
    // A second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.userName = null;
    target.createTime = null;
    target.liveTitle = null;
    target.liveCover = null;
    target.browseNums = null;
    target.statusText = null;
    target.liveDuration = null;
    target.liveSize = null;
    target.liveListContent = null;

    // Removing the listeners stops the views from calling into a holder whose fields are now null.
    photoView.setOnClickListener(null);
    photoView = null;
    transmitView.setOnClickListener(null);
    transmitView = null;
  }
}
