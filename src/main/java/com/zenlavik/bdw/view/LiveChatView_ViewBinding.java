/*
 * Butter Knife binding for LiveChatView: the constructor assigns the chatSwitch CheckBox and the
 * content EditText, then attaches a debouncing click listener on tvSend that calls onSend. tvSend
 * is bound only for its click method and has no field, so only that view is kept, for unbind to
 * clear its listener.
 */
package com.zenlavik.bdw.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class LiveChatView_ViewBinding implements Unbinder {
  private LiveChatView target;

  /**
   * Kept only so unbind can remove the send listener.
   */
  private View sendView;

  @UiThread
  public LiveChatView_ViewBinding(LiveChatView target, View source) {
    this.target = target;

    target.chatSwitch = Utils.findRequiredViewAsType(source, R.id.chatSwitch, "field 'chatSwitch'", CheckBox.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'content'", EditText.class);
    View view;
    // The error description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatView target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatSwitch = null;
    target.content = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
