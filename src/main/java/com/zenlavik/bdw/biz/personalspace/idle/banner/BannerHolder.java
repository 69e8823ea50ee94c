/*
 * Drives a ConvenientBanner of BannerBean pages. setBanners replaces the pages through an
 * IdleBannerFactory and sets looping and dots by page count. stopLoop and startLoop pause and
 * resume the 5000 ms auto-turn.
 */
package com.zenlavik.bdw.biz.personalspace.idle.banner;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.HomeIdleBean;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

import java.util.List;

public class BannerHolder {

    private ConvenientBanner<HomeIdleBean.BannerBean> banner;
    private IdleBannerFactory factory;

    public BannerHolder(ConvenientBanner<HomeIdleBean.BannerBean> banner) {
        this.banner = banner;
        this.factory = new IdleBannerFactory();
    }

    public void setBanners(List<HomeIdleBean.BannerBean> beans) {
        if (beans == null) {
            return;
        }
        // Turning is stopped before the pages are replaced, so the isTurning check at the end
        // restarts turning on the new page set.
        if (banner.isTurning()) {
            banner.stopTurning();
        }

        banner.setPages(factory, beans);

        // Two or more beans get looping and a centred dot indicator with normal and selected
        // drawables. An empty or single-bean list turns both off, for example a single banner
        // shows no dots.
        if (beans.size() > 1) {
            banner.setCanLoop(true);
            banner.setPointViewVisible(true);
            banner.setPageIndicator(new int[]{R.drawable.bg_point_normal, R.drawable.bg_point_selected});
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        } else {
            banner.setCanLoop(false);
            banner.setPointViewVisible(false);
        }

        if (!banner.isTurning())
            banner.startTurning(5000L);

    }

    public void stopLoop() {
        banner.stopTurning();
    }

    public void startLoop() {
        banner.startTurning(5000L);
    }
}
