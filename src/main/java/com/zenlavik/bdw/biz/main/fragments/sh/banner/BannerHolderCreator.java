package com.zenlavik.bdw.biz.main.fragments.sh.banner;

import com.zenlavik.bdw.view.convenientbanner.a.a_2;

public class BannerHolderCreator implements a_2 {
  public BannerHolderCreator() {
  }

  @Override public Object b() {
    return createHolder();
  }

  /**
   * Each call builds a new holder, so no two banner pages share an ImageView or an ad.
   */
  public BannerPageHolder createHolder() {
    return new BannerPageHolder();
  }
}
