/*
 * Drives three picture carousels that share one holder factory. Callers register the top, left and
 * right banners through the setters. Each setXData call then routes its list through applyData,
 * which picks the banner and its turning value by position. startAutoScroll and stopAutoScroll
 * later resume or halt whichever banners are registered.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.managers;

import com.zenlavik.bdw.biz.main.fragments.homepage.adapters.HomeBannerAdapter;
import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.BannerPicViewHolder;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

import java.util.List;

/**
 * 管理顶部及左右轮播
 * description: 使用构造方法进行Adapter的创建
 *              然后在{@link #setTopBanner} 绑定上去
 *              在{@link #setTopData} 上转入数据，开启自动滚动
 */

public class BannerManager {
    private HomeBannerAdapter adapter;
    private ConvenientBanner topBanner,leftBanner,rightBanner;

    public BannerManager(BannerPicViewHolder.BannerClickListener callback){
        this.adapter = new HomeBannerAdapter(callback);
    }

    public void setTopBanner(ConvenientBanner banner) {
        this.topBanner = banner;
    }

    public void setLeftBanner(ConvenientBanner leftBanner) {
        this.leftBanner = leftBanner;
    }

    public void setRightBanner(ConvenientBanner rightBanner) {
        this.rightBanner = rightBanner;
    }

    private enum Position{
        LEFT,RIGHT,TOP
    }

    public <T> void setTopData(List<T> topData){
        applyData(Position.TOP,topData);
    }

    public <T> void setLeftData(List<T> list){
        applyData(Position.LEFT,list);
    }

    public <T> void setRightData(List<T> list){
        applyData(Position.RIGHT,list);
    }

    /**
     * Null data or an unregistered banner makes this a silent no-op, so the matching setter must
     * run before the data call.
     */
    private <T> void applyData(Position position,List<T> data){
        if(data==null) return;
        ConvenientBanner banner;
        int time;
        switch (position){
            case LEFT:
                banner = leftBanner;
                time = 4000;
                break;
            case RIGHT:
                banner = rightBanner;
                time = 3000;
                break;
            default:
                banner = topBanner;
                time = 5000;
                break;
        }
        if(banner==null) return;
        banner.setPages(adapter,data);
        // Looping and the page indicator are enabled only for two or more items; with one item
        // both are off, though startTurning below still runs.
        boolean enabled = data.size()>1;
        banner.setCanLoop(enabled);
        banner.setPointViewVisible(enabled);
        // The isTurning check avoids calling startTurning again when data is updated repeatedly.
        if(!banner.isTurning()) banner.startTurning(time);
    }

    public void startAutoScroll(){
        // These values must match applyData: 5000 for top, 4000 for left and 3000 for right.
        if(topBanner!=null && !topBanner.isTurning()) topBanner.startTurning(5000L);
        if(leftBanner!=null && !leftBanner.isTurning()) leftBanner.startTurning(4000L);
        if(rightBanner!=null && !rightBanner.isTurning()) rightBanner.startTurning(3000L);
    }
    public void stopAutoScroll(){
        if(topBanner!=null) topBanner.stopTurning();
        if(leftBanner!=null) leftBanner.stopTurning();
        if(rightBanner!=null) rightBanner.stopTurning();
    }
}
