/*
 * Passed to the banner by BannerController.setData; each createHolder call returns a new
 * BannerPageHolder, so pages share no holder state.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.banner;

import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;

public class BannerHolderCreator implements BannerHolderFactory<BannerPageHolder> {
  public BannerHolderCreator() {
  }

  @Override public BannerPageHolder createHolder() {
    return new BannerPageHolder();
  }
}
