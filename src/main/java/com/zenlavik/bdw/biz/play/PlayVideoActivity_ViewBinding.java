/*
 * Connects PlayVideoActivity's bound fields and click handler to the inflated layout. The
 * constructor finds each required view by id under source and writes it into the activity. For the
 * play and pause buttons it also keeps the view and installs a debouncing listener that forwards
 * clicks to the activity's onClick. unbind reverses all of this and throws if it is called a
 * second time.
 */
package com.zenlavik.bdw.biz.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private PlayVideoActivity target;

  /**
   * The button views are kept so unbind can detach their click listeners after the activity fields
   * are cleared.
   */
  private View btnPlayView;

  private View btnPauseView;

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    target.vLoad = Utils.findRequiredView(source, R.id.apv_v_load, "field 'vLoad'");
    target.vPlayBar = Utils.findRequiredView(source, R.id.apv_play_bar, "field 'vPlayBar'");
    target.sfv = Utils.findRequiredViewAsType(source, R.id.apv_sfv, "field 'sfv'", SurfaceView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.apv_sb, "field 'sb'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.apv_btn_play, "field 'btnPlay' and method 'onClick'");
    target.btnPlay = Utils.castView(view, R.id.apv_btn_play, "field 'btnPlay'", ImageView.class);
    btnPlayView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apv_btn_pause, "field 'btnPause' and method 'onClick'");
    target.btnPause = Utils.castView(view, R.id.apv_btn_pause, "field 'btnPause'", ImageView.class);
    btnPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.apv_tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.apv_tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoad = null;
    target.vPlayBar = null;
    target.sfv = null;
    target.sb = null;
    target.btnPlay = null;
    target.btnPause = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
  }
}
