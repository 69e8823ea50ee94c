/*
 * Wraps a ConvenientBanner of ad entries. setData replaces the pages and turns looping and the dot
 * indicator on only when there is more than one page. pauseTurning and startTurning let the host
 * stop and resume auto-turning.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.banner;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

import java.util.List;

/**
 * 轮播广告控制类
 */
public class BannerController {
  private ConvenientBanner<ShopBean.AdBean.AdListBean> banner;
  private BannerHolderCreator holderCreator;

  public BannerController(ConvenientBanner<ShopBean.AdBean.AdListBean> banner) {
    this.banner = banner;
    holderCreator = new BannerHolderCreator();
  }

  /**
   * Null data keeps the current pages. A one-item list gets no loop and no dots, yet startTurning
   * is still called with the same 5000L interval that startTurning() uses.
   */
  public void setData(List<ShopBean.AdBean.AdListBean> data) {
    if (data == null) return;
    //如果已经在滚动配置则先取消轮播,然后设置数据在开启
    if (banner.isTurning()) {
      banner.stopTurning();
    }
    //设置数据
    banner.setPages(holderCreator, data);
    if (data.size() > 1) {
      //设置循环轮播
      banner.setCanLoop(true);
      banner.setPointViewVisible(true);
      //设置指示器
      banner.setPageIndicator(new int[]{R.drawable.bg_point_normal, R.drawable.bg_point_selected});
      banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    } else {
      banner.setCanLoop(false);
      banner.setPointViewVisible(false);
    }
    if (!banner.isTurning()) {//开启轮播
      banner.startTurning(5000L);
    }
  }

  public int getBannerHeight() {
    return banner.getHeight();
  }

  public void pauseTurning() {
    banner.stopTurning();
  }

  public void startTurning() {
    banner.startTurning(5000L);
  }
}
