/*
 * Stand-in for com.ms.banner (unserved banner view).
 */
package com.ms.banner.listener;

public interface OnBannerClickListener {

    void onBannerClick(int position);
}
