/*
 * Binds two views of PayVoucherActivity to its methods: the picture slot calls onAdd and the
 * upload button calls onUpload. Both use debouncing listeners, which drop rapid repeat clicks.
 * unbind clears the listeners and the references, and it may be called only once.
 */
package com.zenlavik.bdw.biz.details.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PayVoucherActivity_ViewBinding implements Unbinder {
  private PayVoucherActivity target;

  private View pictureView;

  private View uploadView;

  @UiThread
  public PayVoucherActivity_ViewBinding(final PayVoucherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description names the
    // bound method in the message.
    view = Utils.findRequiredView(source, R.id.pvi_image1, "method 'onAdd'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.pvi_btn_upload, "method 'onUpload'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    pictureView.setOnClickListener(null);
    pictureView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
