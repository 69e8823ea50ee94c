/*
 * Supplies pages for a Banner widget. createView inflates one banner page layout and binds its
 * image view, and onBind then loads each item's photo into that image.
 */
package com.zenlavik.bdw.biz.main.fragments.mall.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.monkey.MonkeyBean;
import com.zenlavik.bdw.tools.GlideLoader;

public class BannerView implements com.ms.banner.holder.BannerViewHolder<MonkeyBean.DataBean._125Bean> {
  /**
   * Filled by ButterKnife.bind inside createView; it stays null until createView has run.
   */
  @BindView(R.id.ivBanner) ImageView bannerImage;

  @Override
  public View createView(Context context) {
    // Inflating with no parent means layout attributes set on the page's root element are not
    // applied.
    View view = LayoutInflater.from(context).inflate(R.layout.view_banner, null);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onBind(Context context, int i, MonkeyBean.DataBean._125Bean data) {
    // The page index i is not used; only the item's photo decides what is shown.
    GlideLoader.displayImage(context, data.getPhoto(), bannerImage);
  }
}
