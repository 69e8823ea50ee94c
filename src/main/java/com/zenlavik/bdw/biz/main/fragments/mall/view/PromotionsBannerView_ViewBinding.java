/*
 * Binds PromotionsBannerView's image field to the view with the promotions id and checks that it
 * is an ImageView. unbind sets the field back to null, and after that any further unbind throws.
 */
package com.zenlavik.bdw.biz.main.fragments.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class PromotionsBannerView_ViewBinding implements Unbinder {
  private PromotionsBannerView target;

  @UiThread
  public PromotionsBannerView_ViewBinding(PromotionsBannerView target, View source) {
    this.target = target;

    target.promotionsImage = Utils.findRequiredViewAsType(source, R.id.ivPromotions, "field 'promotionsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes a repeated unbind fail at the check above
    // rather than clear the field twice.
    this.target = null;

    target.promotionsImage = null;
  }
}
