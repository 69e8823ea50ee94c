/*
 * Stand-in for com.ms.banner (unserved banner view): hands out the holder for a new page.
 */
package com.ms.banner.holder;

public interface HolderCreator<VH extends BannerViewHolder> {

    VH createViewHolder();
}
