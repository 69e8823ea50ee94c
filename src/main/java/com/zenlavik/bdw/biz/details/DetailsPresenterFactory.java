/*
 * Chooses the concrete request class for a detail screen from its page tag. The PersonalSpaceTypes
 * checks run in a fixed order, the first one that matches wins, and any tag that matches none of
 * them falls back to the teaching-library request. Several tags share an implementation. The class
 * also passes detail URL lookups through to SpaceUrls.
 */
package com.zenlavik.bdw.biz.details;

import com.zenlavik.bdw.biz.common.SpaceUrls;
import com.zenlavik.bdw.biz.details.source2.CourseDetailRequest;
import com.zenlavik.bdw.biz.details.source2.DynamicDetailRequest;
import com.zenlavik.bdw.biz.details.source2.IdentityDetailRequest;
import com.zenlavik.bdw.biz.details.source2.InterlocutionDetailRequest;
import com.zenlavik.bdw.biz.details.source2.LibDetailRequest;
import com.zenlavik.bdw.biz.details.source2.NewsDetailSource;
import com.zenlavik.bdw.biz.details.source2.VideoDetailSource;
import com.zenlavik.bdw.biz.details.source2.WorkDetailSource;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;

/**
 * 详情系列模块获取数据、通用操作的接口适配器
 */
class DetailsPresenterFactory {
    /**
     * The order matters only if a tag passes more than one check; the earlier branch wins. The
     * case and charity tags both use WorkDetailSource, and the video and live tags both use
     * VideoDetailSource.
     */
    static BaseDetailsPresenter createPresenter(DetailsPresenter detailsPresenter, String tag) {
        //个人身份页面
        if (PersonalSpaceTypes.isIdentity(tag)) {
            return new IdentityDetailRequest(detailsPresenter);
        }
        //教学库详情页
        if (PersonalSpaceTypes.isPrivate(tag)) {
            return new LibDetailRequest(detailsPresenter);
        }
        //新闻详情页
        if (PersonalSpaceTypes.isHeadline(tag)) {
            return new NewsDetailSource(detailsPresenter);
        }
        //课程详情页
        if (PersonalSpaceTypes.isTutorial(tag)) {
            return new CourseDetailRequest(detailsPresenter);
        }
        //作品详情页
        if (PersonalSpaceTypes.isCase(tag)) {
            return new WorkDetailSource(detailsPresenter);
        }
        //教案详情页
        if (PersonalSpaceTypes.isCharity(tag)) {
            return new WorkDetailSource(detailsPresenter);
        }
        //问答详情页
        if (PersonalSpaceTypes.isQuestion(tag)) {
            return new InterlocutionDetailRequest(detailsPresenter);
        }
        //视频详情页
        if (PersonalSpaceTypes.isVideo(tag)) {
            return new VideoDetailSource(detailsPresenter);
        }
        //直播详情页
        if (PersonalSpaceTypes.isLive(tag)) {
            return new VideoDetailSource(detailsPresenter);
        }
        //动态详情页
        if (PersonalSpaceTypes.isFeed(tag)) {
            return new DynamicDetailRequest(detailsPresenter);
        }
        // 其他类型默认使用教学库详情
        return new LibDetailRequest(detailsPresenter);
    }

    /**
     * A direct pass-through to SpaceUrls.getDetailUrl with the same arguments.
     */
    @SuppressWarnings("WeakerAccess")
    static String getDetailUrl(String spaceTypes, String id) {
        return SpaceUrls.getDetailUrl(spaceTypes, id);
    }
}
