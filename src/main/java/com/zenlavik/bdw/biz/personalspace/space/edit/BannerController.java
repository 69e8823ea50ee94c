/*
 * Drives an auto-scrolling image banner from a list of strings. setData stops any running turn and
 * swaps in pages built by a BannerHolderCreator. It turns looping and indicator dots on only for
 * two or more pages, then restarts turning every five seconds.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

import java.util.List;

public class BannerController {
    private ConvenientBanner<String> banner;
    private BannerHolderCreator holderCreator;

    public BannerController(ConvenientBanner<String> banner) {
        this.banner = banner;
        holderCreator = new BannerHolderCreator();
    }

    public void setData(List<String> data) {
        // A null list leaves the current pages, loop mode and timer as they were.
        if (data != null) {
            if (banner.isTurning()) {
                banner.stopTurning();
            }
            banner.setPages(holderCreator, data);
            if (data.size() > 1) { //更新数据后重新判断可否翻页并修改显示指示器状态
                banner.setCanLoop(true);
                banner.setPointViewVisible(true);
                banner.setPageIndicator(new int[]{R.drawable.bg_point_normal, R.drawable.bg_point_selected});//设置指示器圆点
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            } else {
                // With zero or one page there is nothing to flip to, so looping and the dots are
                // switched off.
                banner.setCanLoop(false);
                banner.setPointViewVisible(false);
            }

            if (!banner.isTurning()) {
                banner.startTurning(5000);
            }
        }
    }

    public void startTurning() {
        banner.startTurning(5 * 1000);
    }

}
