/*
 * Connects EditButtonActivity to its layout with ButterKnife. The constructor finds each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners
 * that call onSaveClick, onTwoReset, onReset and onResetAll. The clicked views are kept so unbind
 * can detach their listeners and clear the activity's fields; unbind may run only once.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class EditButtonActivity_ViewBinding implements Unbinder {
  private EditButtonActivity target;

  private View saveView;

  private View twoResetView;

  private View resetView;

  private View resetAllView;

  @UiThread
  public EditButtonActivity_ViewBinding(final EditButtonActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, naming the field or method in
    // its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right_icon, "field 'ivRight'", ImageView.class);
    // The toolbar text view serves both as the tvRight field and as the save button, so one lookup
    // feeds both.
    view = Utils.findRequiredView(source, R.id.toolbar_right_text, "field 'tvRight' and method 'onSaveClick'");
    target.tvRight = Utils.castView(view, R.id.toolbar_right_text, "field 'tvRight'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two_reset, "field 'two_reset' and method 'onTwoReset'");
    target.two_reset = Utils.castView(view, R.id.btn_two_reset, "field 'two_reset'", Button.class);
    twoResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoReset(p0);
      }
    });
    // btn_reset and btn_resetAll have no field, only a click handler, so only their views are kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onReset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resetAll, "method 'onResetAll'");
    resetAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditButtonActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivRight = null;
    target.tvRight = null;
    target.two_reset = null;

    saveView.setOnClickListener(null);
    saveView = null;
    twoResetView.setOnClickListener(null);
    twoResetView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    resetAllView.setOnClickListener(null);
    resetAllView = null;
  }
}
