package com.zenlavik.bdw.biz.publish;

import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;

/**
 * Maps a personal-space news type to the type string used when publishing.
 */
public class PublishTypeUtils {
    /**
     * The checks run top to bottom and the first match wins. Reordering them changes the result
     * for a type that satisfies more than one predicate. An unrecognised type yields null.
     */
    public static String getPublishType(String newsType) {
        if (PersonalSpaceTypes.isGoodsType(newsType)) {
            return "goods";
        } else if (PersonalSpaceTypes.isTopType(newsType)) {
            return "top";
        } else if (PersonalSpaceTypes.isSourceType(newsType)) {
            return "source";
        } else if (PersonalSpaceTypes.isVoteType(newsType)) {
            return "vote";
        } else if (PersonalSpaceTypes.isVideoType(newsType)) {
            return "video";
        } else if (PersonalSpaceTypes.isLibraryType(newsType)) {
            return "library";
        } else if (PersonalSpaceTypes.isActiveType(newsType)) {
            return "active";
        } else if (PersonalSpaceTypes.isQaType(newsType)) {
            return "qa";
        } else if (PersonalSpaceTypes.isIdleType(newsType)) {
            return "idle";
        } else if (PersonalSpaceTypes.isEnrollType(newsType)) {
            return "enroll";
        } else if (PersonalSpaceTypes.isSocialType(newsType)) {
            return "social";
        } else if (PersonalSpaceTypes.isIdentityType(newsType)) {
            return "identity";
        } else if (PersonalSpaceTypes.isCourseType(newsType)) {
            return "course";
        } else if (PersonalSpaceTypes.isWorksType(newsType)) {
            return "works";
        } else if (PersonalSpaceTypes.isWelfareType(newsType)) {
            return "welfare";
        } else if (PersonalSpaceTypes.isRadioType(newsType)) {
            return "radio";
        } else if (PersonalSpaceTypes.isIdleType(newsType)) {
            return "idle";
        } else if (PersonalSpaceTypes.isBuyType(newsType)) {
            return "buy";
        } else if (PersonalSpaceTypes.isAlbumsType(newsType)) {
            return "albums";
        }else if (PersonalSpaceTypes.isJumpType(newsType)) {
            return "jump";
        }
        // Callers must handle null here; no default type is supplied.
        return null;
    }
}
