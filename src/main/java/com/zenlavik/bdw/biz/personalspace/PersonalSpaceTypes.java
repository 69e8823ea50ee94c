/*
 * Classifies a space item's type string by exact comparison with fixed Chinese labels. Each single
 * check compares against one label through TextUtils.equals, which accepts null; because every
 * label is non-null, a null type always gives false. The grouped checks OR several single checks
 * together so that one call tells whether a type falls in a fixed set. Matching is exact, with no
 * trimming or normalising, so a label with surrounding spaces matches nothing.
 */
package com.zenlavik.bdw.biz.personalspace;

import android.text.TextUtils;

public class PersonalSpaceTypes {

    /**
     * 私密	案例	公益	问答	音频
     */
    public static boolean isPrivateCaseCharityQuestionOrAudio(String type) {
        // Evaluation stops at the first match. The private label also belongs to the two groups
        // below, so one type can satisfy several group checks at once.
        return isPrivate(type) || isCase(type) || isCharity(type) || isQuestion(type) || isAudio(type);
    }

    /**
     * 私密	头条	教程	货源	视频	音频	闲置	直播
     */
    public static boolean isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive(String type) {
        // The audio label is in this group and in the one above. Example: the audio label makes
        // both isPrivateCaseCharityQuestionOrAudio and this method return true.
        return isPrivate(type) || isHeadline(type) || isTutorial(type) || isSupply(type)
                || isVideo(type) || isAudio(type) || isIdle(type)|| isLive(type);
    }

    /**
     * 私密	头条	问答
     */
    public static boolean isPrivateHeadlineOrQuestion(String type) {
        // Shares the private and headline labels with the group above and the question label with
        // the first group.
        return isPrivate(type) || isHeadline(type) || isQuestion(type);
    }

    /**
     * 商品
     */
    public static boolean isGoods(String type) {
        // Returns true only for the exact label; null or any other string gives false.
        return TextUtils.equals("商品", type);
    }

    /**
     * 活动
     */
    public static boolean isEvent(String type) {
        return TextUtils.equals("活动", type);
    }

    /**
     * 商品	活动
     */
    public static boolean isGoodsOrEvent(String type) {
        // Every label accepted here is also accepted by isGoodsEventOrReview, which adds the
        // review label.
        return isGoods(type) || isEvent(type);
    }

    /**
     * 抢购
     */
    public static boolean isFlashSale(String type) {
        // No grouped check in this class includes this label. The same holds for the feed,
        // favourite, vote, customer-service, part-time, sign-up, recruitment, link, album and
        // local-help labels.
        return TextUtils.equals("抢购", type);
    }

    /**
     * 私密
     */
    public static boolean isPrivate(String type) {
        return TextUtils.equals("私密", type);
    }

    /**
     * 头条
     */
    public static boolean isHeadline(String type) {
        return TextUtils.equals("头条", type);
    }

    /**
     * 身份	官网
     */
    public static boolean isIdentityOrWebsite(String type) {
        // Compares the identity label directly instead of calling isIdentity. Both give the same
        // answer, so changing that label means editing both places.
        return TextUtils.equals("身份", type) || isWebsite(type);
    }

    /**
     * 身份
     */
    public static boolean isIdentity(String type) {
        return TextUtils.equals("身份", type);
    }

    /**
     * 案例
     */
    public static boolean isCase(String type) {
        return TextUtils.equals("案例", type);
    }

    /**
     * 公益
     */
    public static boolean isCharity(String type) {
        return TextUtils.equals("公益", type);
    }

    /**
     * 货源
     */
    public static boolean isSupply(String type) {
        return TextUtils.equals("货源", type);
    }

    /**
     * 教程
     */
    public static boolean isTutorial(String type) {
        return TextUtils.equals("教程", type);
    }

    /**
     * 问答
     */
    public static boolean isQuestion(String type) {
        return TextUtils.equals("问答", type);
    }

    /**
     * 视频
     */
    public static boolean isVideo(String type) {
        return TextUtils.equals("视频", type);
    }

    /**
     * 音频
     */
    public static boolean isAudio(String type) {
        return TextUtils.equals("音频", type);
    }

    /**
     * 动态
     */
    public static boolean isFeed(String type) {
        return TextUtils.equals("动态", type);
    }

    /**
     * 官网
     */
    public static boolean isWebsite(String type) {
        return TextUtils.equals("官网", type);
    }

    /**
     * 收藏
     */
    public static boolean isFavorite(String type) {
        return TextUtils.equals("收藏", type);
    }

    /**
     * 投票
     */
    public static boolean isVote(String type) {
        return TextUtils.equals("投票", type);
    }

    /**
     * 评价
     */
    public static boolean isReview(String type) {
        return TextUtils.equals("评价", type);
    }

    /**
     * 客服
     */
    public static boolean isCustomerService(String type) {
        return TextUtils.equals("客服", type);
    }

    /**
     * 兼职
     */
    public static boolean isPartTime(String type) {
        return TextUtils.equals("兼职", type);
    }

    /**
     * 优惠券
     */
    public static boolean isCoupon(String type) {
        return TextUtils.equals("优惠券", type);
    }

    /**
     * 闲置
     */
    public static boolean isIdle(String type) {
        return TextUtils.equals("闲置", type);
    }

    /**
     * 报名
     */
    public static boolean isSignUp(String type) {
        return TextUtils.equals("报名", type);
    }

    /**
     * 社群
     */
    public static boolean isCommunity(String type) {
        return TextUtils.equals("社群", type);
    }

    /**
     * 联盟
     */
    public static boolean isAlliance(String type) {
        return TextUtils.equals("联盟", type);
    }

    /**
     * 直播
     */
    public static boolean isLive(String type) {
        return TextUtils.equals("直播", type);
    }

    /**
     * 简历
     */
    public static boolean isResume(String type) {
        return TextUtils.equals("简历", type);
    }

    /**
     * 招聘
     */
    public static boolean isRecruitment(String type) {
        return TextUtils.equals("招聘", type);
    }

    /**
     * 链接
     */
    public static boolean isLink(String type) {
        return TextUtils.equals("链接", type);
    }

    /**
     * 仙猴网
     */
    public static boolean isWebPortal(String type) {
        return TextUtils.equals("仙猴网", type);
    }

    /**
     * 相册
     */
    public static boolean isAlbum(String type) {
        return TextUtils.equals("相册", type);
    }

    /**
     * 本地帮
     */
    public static boolean isLocalHelp(String type) {
        return TextUtils.equals("本地帮", type);
    }

    /**
     * 商品 活动 评价
     */
    public static boolean isGoodsEventOrReview(String type) {
        // Superset of isGoodsOrEvent: it is true for every type that one accepts, and also for the
        // review label.
        return isGoods(type) || isEvent(type) || isReview(type);
    }

    /**
     * 优惠券 社群 联盟 简历
     */
    public static boolean isCouponCommunityAllianceOrResume(String type) {
        // None of these four labels occurs in any other group check in this class.
        return isCoupon(type) || isCommunity(type) || isAlliance(type) || isResume(type);
    }

    /**
     * 教程 货源
     */
    public static boolean isTutorialOrSupply(String type) {
        // Both labels also belong to isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive, so a
        // true result here implies true there.
        return isTutorial(type) || isSupply(type);
    }
}
