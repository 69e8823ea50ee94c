/*
 * Binds and clears BannerView's image field. The constructor looks up the banner image by id and
 * throws if it is absent or not an ImageView. unbind clears the field and throws if it is called a
 * second time.
 */
package com.zenlavik.bdw.biz.main.fragments.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  @UiThread
  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'bannerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.bannerImage = null;
  }
}
