/*
 * A factory that gives the banner a new BannerImageHolder on each createHolder call, typed as
 * Object by the interface.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import com.zenlavik.bdw.view.convenientbanner.holder.BannerHolderFactory;

public class BannerHolderCreator implements BannerHolderFactory {

    public BannerImageHolder newHolder() {
        return new BannerImageHolder();
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }
}
