/*
 * Connects a RecordActivity to its layout. It finds the count-time text view and seven buttons in
 * the source view and stores them in the activity's fields. Each button gets a debouncing click
 * listener that forwards to the activity's single onClick. Each button view is also kept here so
 * that unbind can later detach its listener. Construct it on the UI thread and call unbind once;
 * the target field doubles as the bound flag, so a second unbind throws.
 */
package com.zenlavik.bdw.biz.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * These are separate copies of the button views, so listeners can still be removed after the
   * activity's fields are nulled.
   */
  private View startRecordView;

  private View pauseRecordView;

  private View playVoiceView;

  private View pausePlayVoiceView;

  private View recordAgainView;

  private View recordDoneView;

  private View uploadVoiceView;

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // The Utils.findRequiredView variants throw, naming the given field description, when the id
    // is absent from source, so a layout missing one of these ids fails at bind time.
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.ar_tv_count_time, "field 'tvCountTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ar_btn_start_record, "field 'btnStartRecord' and method 'onClick'");
    target.btnStartRecord = view;
    startRecordView = view;
    // The debouncing listener drops clicks that arrive in quick succession. Every button shares
    // target.onClick, which has to tell the buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_btn_pause_record, "field 'btnPauseRecord' and method 'onClick'");
    target.btnPauseRecord = view;
    pauseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_btn_play_voice, "field 'btnPlayVoice' and method 'onClick'");
    target.btnPlayVoice = view;
    playVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_btn_pause_play_voice, "field 'btnPausePlayVoice' and method 'onClick'");
    target.btnPausePlayVoice = view;
    pausePlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_btn_record_again, "field 'btnRecordAgain' and method 'onClick'");
    target.btnRecordAgain = view;
    recordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_btn_record_done, "field 'btnRecordDone' and method 'onClick'");
    target.btnRecordDone = view;
    recordDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_btn_upload_voice, "field 'btnRecordUpload' and method 'onClick'");
    target.btnRecordUpload = view;
    uploadVoiceView = view;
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
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call hits the check above.
    this.target = null;

    target.tvCountTime = null;
    target.btnStartRecord = null;
    target.btnPauseRecord = null;
    target.btnPlayVoice = null;
    target.btnPausePlayVoice = null;
    target.btnRecordAgain = null;
    target.btnRecordDone = null;
    target.btnRecordUpload = null;

    // Removing the listeners detaches from the views the anonymous classes, which capture target.
    startRecordView.setOnClickListener(null);
    startRecordView = null;
    pauseRecordView.setOnClickListener(null);
    pauseRecordView = null;
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;
    pausePlayVoiceView.setOnClickListener(null);
    pausePlayVoiceView = null;
    recordAgainView.setOnClickListener(null);
    recordAgainView = null;
    recordDoneView.setOnClickListener(null);
    recordDoneView = null;
    uploadVoiceView.setOnClickListener(null);
    uploadVoiceView = null;
  }
}
