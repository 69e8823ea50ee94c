package com.zenlavik.bdw.biz.personalspace.space;

import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.cache.TempInfoCache;

import java.util.List;

/**
 * Reads and writes the TempInfoCache category list for each space type. Both methods use the same
 * branch order, so add a new type to both.
 */
public class SpaceDataCache {

    /**
     * Returns null for a type name that matches none of the checks. The checks run in order and
     * the first match wins, so a name that passes two checks gets the earlier branch.
     */
    public static List<?> loadItems(String typeName) {

        // Uses the application instance instead of a caller's Context, so BaseApp.instance must
        // already be set.
        BaseApp app = BaseApp.instance;
        List<?> cache = null;

        if (PersonalSpaceTypes.isTypeH(typeName)) {
            cache = TempInfoCache.getLibCateList(app);
        } else if (PersonalSpaceTypes.isTypeI(typeName)) {
            cache = TempInfoCache.getNewsCateList(app);
        } else if (PersonalSpaceTypes.isTypeJ(typeName)) {
            cache = TempInfoCache.getIdentityCateList(app);
        } else if (PersonalSpaceTypes.isTypeK(typeName)) {
            cache = TempInfoCache.getZuopinCateList(app);
        } else if (PersonalSpaceTypes.isTypeL(typeName)) {
            cache = TempInfoCache.getBenefitCateList(app);
        } else if (PersonalSpaceTypes.isTypeM(typeName)) {
            cache = TempInfoCache.getSourceCateList(app);
        } else if (PersonalSpaceTypes.isTypeN(typeName)) {
            cache = TempInfoCache.getCourseCateList(app);
        } else if (PersonalSpaceTypes.isTypeO(typeName)) {
            cache = TempInfoCache.getInterlocutionCateList(app);
        } else if (PersonalSpaceTypes.isTypeP(typeName)) {
            cache = TempInfoCache.getVideoCateList(app);
        } else if (PersonalSpaceTypes.isTypeQ(typeName)) {
            cache = TempInfoCache.getAudioCateList(app);
        } else if (PersonalSpaceTypes.isTypeR(typeName)) {
            cache = TempInfoCache.getDynamicCateList(app);
        } else if (PersonalSpaceTypes.isTypeU(typeName)) {
            cache = TempInfoCache.getVoteCateList(app);
        } else if (PersonalSpaceTypes.isTypeW(typeName)) {
            cache = TempInfoCache.getSuggestCateList(app);
        } else if (PersonalSpaceTypes.isTypeX(typeName)) {
            cache = TempInfoCache.getParttimejobCateList(app);
        }

        return cache;
    }

    /**
     * A type name that matches no branch is ignored, and the list is not stored anywhere.
     */
    public static void saveItems(String typeName, List<?> list) {
        BaseApp app = BaseApp.instance;
        if (PersonalSpaceTypes.isTypeH(typeName)) {
            TempInfoCache.saveLibCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeI(typeName)) {
            TempInfoCache.saveNewsCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeJ(typeName)) {
            TempInfoCache.saveIdentityCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeK(typeName)) {
            TempInfoCache.saveZuopinCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeL(typeName)) {
            TempInfoCache.saveBenefitCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeM(typeName)) {
            TempInfoCache.saveSourceCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeN(typeName)) {
            TempInfoCache.saveCourseCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeO(typeName)) {
            TempInfoCache.saveInterlocutionCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeP(typeName)) {
            TempInfoCache.saveVideoCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeQ(typeName)) {
            TempInfoCache.saveAudioCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeR(typeName)) {
            TempInfoCache.saveDynamicCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeU(typeName)) {
            TempInfoCache.saveVoteCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeW(typeName)) {
            TempInfoCache.saveSuggestCateList(app, list);
        } else if (PersonalSpaceTypes.isTypeX(typeName)) {
            TempInfoCache.saveParttimejobCateList(app, list);
        }
    }

}
