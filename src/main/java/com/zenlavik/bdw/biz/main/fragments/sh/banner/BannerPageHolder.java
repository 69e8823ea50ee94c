/*
 * Holds one banner page: createView inflates an ImageView and makes this holder its click
 * listener, bindView records the ad and loads its image URL, and a click opens the integral screen
 * for the current user.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.biz.main.fragments.integral.MyIntegralActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.view.convenientbanner.holder.BannerViewHolder;

public class BannerPageHolder implements BannerViewHolder<ShopBean.AdBean.AdListBean>,
    View.OnClickListener {
  private ImageView imageView;
  private ShopBean.AdBean.AdListBean adBean;

  public BannerPageHolder() {
  }

  @Override public View createView(Context context) {
    imageView = (ImageView) View.inflate(context, R.layout.item_banner_pic, null);
    imageView.setOnClickListener(this);
    return imageView;
  }

  @Override public void bindView(Context context, int position, ShopBean.AdBean.AdListBean data) {

    this.adBean = data;
    GlideUtil.loadImage(imageView, data.snImageUrl);
  }

  /**
   * The bound ad only gates the click; which ad was tapped does not change the destination, and
   * taps before bindView are ignored.
   */
  @Override public void onClick(View v) {
    if (adBean != null) {
      MyIntegralActivity.start(v.getContext(), BaseApp.getUserId());
    }
  }
}
