/*
 * Turns an internal news type into the type keyword of the publish screen by testing it against
 * the PersonalSpaceTypes predicates one by one. The first predicate that matches picks the
 * keyword, and there is no lookup table behind it. Callers get null for any type that no predicate
 * accepts.
 */
package com.zenlavik.bdw.biz.publish;

import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;

public class PublishTypeUtils {
    /**
     * The predicates are tried in a fixed order and the first true one wins, so putting a check
     * earlier changes the result for any type that several predicates accept. For example, a type
     * for which isIdle is true returns "idle" at the first isIdle test.
     */
    public static String getPublishType(String newsType) {
        if (PersonalSpaceTypes.isGoods(newsType)) {
            return "goods";
        } else if (PersonalSpaceTypes.isHeadline(newsType)) {
            return "top";
        } else if (PersonalSpaceTypes.isSupply(newsType)) {
            return "source";
        } else if (PersonalSpaceTypes.isVote(newsType)) {
            return "vote";
        } else if (PersonalSpaceTypes.isVideo(newsType)) {
            return "video";
        } else if (PersonalSpaceTypes.isPrivate(newsType)) {
            return "library";
        } else if (PersonalSpaceTypes.isEvent(newsType)) {
            return "active";
        } else if (PersonalSpaceTypes.isQuestion(newsType)) {
            return "qa";
        } else if (PersonalSpaceTypes.isIdle(newsType)) {
            return "idle";
        } else if (PersonalSpaceTypes.isSignUp(newsType)) {
            return "enroll";
        } else if (PersonalSpaceTypes.isFeed(newsType)) {
            return "social";
        } else if (PersonalSpaceTypes.isIdentity(newsType)) {
            return "identity";
        } else if (PersonalSpaceTypes.isTutorial(newsType)) {
            return "course";
        } else if (PersonalSpaceTypes.isCase(newsType)) {
            return "works";
        } else if (PersonalSpaceTypes.isCharity(newsType)) {
            return "welfare";
        } else if (PersonalSpaceTypes.isAudio(newsType)) {
            return "radio";
        } else if (PersonalSpaceTypes.isIdle(newsType)) {
            return "idle";
        } else if (PersonalSpaceTypes.isFlashSale(newsType)) {
            return "buy";
        } else if (PersonalSpaceTypes.isAlbum(newsType)) {
            return "albums";
        }else if (PersonalSpaceTypes.isLink(newsType)) {
            return "jump";
        }
        // This is reached only when no predicate matched, so callers must handle a null keyword.
        return null;
    }
}
