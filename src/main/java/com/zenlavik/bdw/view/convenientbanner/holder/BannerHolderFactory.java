package com.zenlavik.bdw.view.convenientbanner.holder;

/**
 * Makes the holder for one banner page. ConvenientBanner asks for a new holder for every page it
 * shows, so holders are not shared between pages.
 */
public interface BannerHolderFactory<Holder> {

    Holder createHolder();
}
