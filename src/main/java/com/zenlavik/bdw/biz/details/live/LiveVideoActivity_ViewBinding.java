/*
 * Binds LiveVideoActivity's single player field to the playerView id, checking its type, and sets
 * it to null on unbind; a second unbind throws.
 */
package com.zenlavik.bdw.biz.details.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.zenlavik.bdw.R;

public class LiveVideoActivity_ViewBinding implements Unbinder {
  private LiveVideoActivity target;

  @UiThread
  public LiveVideoActivity_ViewBinding(LiveVideoActivity target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'player'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped first so a repeated unbind is caught by the null check.
    this.target = null;

    target.player = null;
  }
}
