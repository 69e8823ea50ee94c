/*
 * Maps a personal-space type name to one of TempInfoCache's per-category list stores, reading
 * through loadItems and writing through saveItems, both with the static BaseApp.instance as
 * context. The two methods test the PersonalSpaceTypes predicates in the same order and pair each
 * one with the matching get and save calls, so a type name reads back from the store it was saved
 * to. A name that matches no predicate makes loadItems return null and makes saveItems do nothing.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.content.Context;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.cache.TempInfoCache;

import java.util.List;

public class SpaceDataCache {

    /**
     * Returns whatever list the store holds; the element type is not checked here, so callers must
     * read back the type they saved.
     */
    public static List<?> loadItems(String typeName) {

        // Uses the application instance, so callers need no Context of their own.
        Context app = BaseApp.instance;
        List<?> cache = null;

        // Predicates are tested top to bottom and the first match wins; a name that satisfies two
        // of them only reaches the earlier store.
        if (PersonalSpaceTypes.isPrivate(typeName)) {
            cache = TempInfoCache.getLibCateList(app);
        } else if (PersonalSpaceTypes.isHeadline(typeName)) {
            cache = TempInfoCache.getNewsCateList(app);
        } else if (PersonalSpaceTypes.isIdentityOrWebsite(typeName)) {
            // One predicate covers both identity and website names, so those two kinds share a
            // single store.
            cache = TempInfoCache.getIdentityCateList(app);
        } else if (PersonalSpaceTypes.isCase(typeName)) {
            cache = TempInfoCache.getZuopinCateList(app);
        } else if (PersonalSpaceTypes.isCharity(typeName)) {
            cache = TempInfoCache.getBenefitCateList(app);
        } else if (PersonalSpaceTypes.isSupply(typeName)) {
            cache = TempInfoCache.getSourceCateList(app);
        } else if (PersonalSpaceTypes.isTutorial(typeName)) {
            cache = TempInfoCache.getCourseCateList(app);
        } else if (PersonalSpaceTypes.isQuestion(typeName)) {
            cache = TempInfoCache.getInterlocutionCateList(app);
        } else if (PersonalSpaceTypes.isVideo(typeName)) {
            cache = TempInfoCache.getVideoCateList(app);
        } else if (PersonalSpaceTypes.isAudio(typeName)) {
            cache = TempInfoCache.getAudioCateList(app);
        } else if (PersonalSpaceTypes.isFeed(typeName)) {
            cache = TempInfoCache.getDynamicCateList(app);
        } else if (PersonalSpaceTypes.isVote(typeName)) {
            cache = TempInfoCache.getVoteCateList(app);
        } else if (PersonalSpaceTypes.isCustomerService(typeName)) {
            cache = TempInfoCache.getSuggestCateList(app);
        } else if (PersonalSpaceTypes.isPartTime(typeName)) {
            cache = TempInfoCache.getParttimejobCateList(app);
        }

        // Still null when no predicate matched, which callers cannot tell apart from a store that
        // returns null.
        return cache;
    }

    /**
     * Unrecognized names are ignored silently, with no error. When adding a type, keep this chain
     * in the same order as loadItems, or saved data would be read from a different store.
     */
    public static void saveItems(String typeName, List<?> list) {
        Context app = BaseApp.instance;
        if (PersonalSpaceTypes.isPrivate(typeName)) {
            TempInfoCache.saveLibCateList(app, list);
        } else if (PersonalSpaceTypes.isHeadline(typeName)) {
            TempInfoCache.saveNewsCateList(app, list);
        } else if (PersonalSpaceTypes.isIdentityOrWebsite(typeName)) {
            TempInfoCache.saveIdentityCateList(app, list);
        } else if (PersonalSpaceTypes.isCase(typeName)) {
            TempInfoCache.saveZuopinCateList(app, list);
        } else if (PersonalSpaceTypes.isCharity(typeName)) {
            TempInfoCache.saveBenefitCateList(app, list);
        } else if (PersonalSpaceTypes.isSupply(typeName)) {
            TempInfoCache.saveSourceCateList(app, list);
        } else if (PersonalSpaceTypes.isTutorial(typeName)) {
            TempInfoCache.saveCourseCateList(app, list);
        } else if (PersonalSpaceTypes.isQuestion(typeName)) {
            TempInfoCache.saveInterlocutionCateList(app, list);
        } else if (PersonalSpaceTypes.isVideo(typeName)) {
            TempInfoCache.saveVideoCateList(app, list);
        } else if (PersonalSpaceTypes.isAudio(typeName)) {
            TempInfoCache.saveAudioCateList(app, list);
        } else if (PersonalSpaceTypes.isFeed(typeName)) {
            TempInfoCache.saveDynamicCateList(app, list);
        } else if (PersonalSpaceTypes.isVote(typeName)) {
            TempInfoCache.saveVoteCateList(app, list);
        } else if (PersonalSpaceTypes.isCustomerService(typeName)) {
            TempInfoCache.saveSuggestCateList(app, list);
        } else if (PersonalSpaceTypes.isPartTime(typeName)) {
            TempInfoCache.saveParttimejobCateList(app, list);
        }
    }

}
