/*
 * Maps a personal-space type string to a numeric code and to a detail-type key, and maps that key
 * to a display label. Every check goes through PersonalSpaceTypes predicates, and the keys
 * getDetailType returns are the ones getDetailLabel switches on. The class holds no state.
 */
package com.zenlavik.bdw.biz.common;

import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;

public class DetailTypes {
    /**
     * Checks run in order and the first match wins. Favorite, headline, feed, question, tutorial
     * and case give 1, charity gives 21, supply gives 18, and every other input falls through to
     * 37.
     */
    public static int getTypeCode(String type){
        int typeCode;
        if (PersonalSpaceTypes.isFavorite(type) || PersonalSpaceTypes.isHeadline(type) || PersonalSpaceTypes.isFeed(type) || PersonalSpaceTypes.isQuestion(type) || PersonalSpaceTypes.isTutorial(type)||PersonalSpaceTypes.isCase(type)){
            typeCode = 1;
        }else if (PersonalSpaceTypes.isCharity(type)){
            typeCode = 21;
        }else if (PersonalSpaceTypes.isSupply(type)){
            typeCode = 18;
        }else{
            typeCode = 37;
        }
        return typeCode;
    }
    /**
     * Returns null when no predicate matches, so callers must handle null. Because the chain is
     * ordered, a type accepted by two predicates gets the key of the earlier one.
     */
    public static String getDetailType(String type){
        if (PersonalSpaceTypes.isFavorite(type)){
            return "excellentdetail";
        }else if (PersonalSpaceTypes.isHeadline(type)){
            return "newsdetail";
        }else if (PersonalSpaceTypes.isFeed(type)){
            return "momentdetail";
        }else if (PersonalSpaceTypes.isSupply(type)){
            return "sourcedetail";
        }else if (PersonalSpaceTypes.isQuestion(type)){
            return "questiondetail";
        }else if (PersonalSpaceTypes.isIdentity(type)){
            return "identitydetail";
        }else if (PersonalSpaceTypes.isWebsite(type)){
            return "officialdetail";
        }else if (PersonalSpaceTypes.isTutorial(type)){
            return "coursedetail";
        } else if (PersonalSpaceTypes.isCase(type)){
            return "workdetail";
        } else if (PersonalSpaceTypes.isCharity(type)){
            return "welfaredetail";
        } else if (PersonalSpaceTypes.isVideo(type)){
            return "videodetail";
        }   else if (PersonalSpaceTypes.isAudio(type)){
            return "audiodetail";
        }   else if (PersonalSpaceTypes.isGoods(type)){
            return "goodsdetail";
        }else if (PersonalSpaceTypes.isEvent(type)){
            return "activitydetail";
        } else if (PersonalSpaceTypes.isReview(type)){
            return "sgcomment";
        }

        return null;
    }
    public static String getDetailLabel(String detailType){
        // A null key is swapped for the empty string because switching on a null String throws
        // NullPointerException. It then reaches default and yields null, as do goodsdetail,
        // activitydetail and sgcomment, which have no label here.
        switch (detailType == null ? "" : detailType){
            case "newsdetail":
                return "头条";
            case "momentdetail":
                return "动态" ;
            case "audiodetail":
                return "音频";
            case "videodetail":
                return "视频" ;
            case "officialdetail":
                return "官网" ;
            case "coursedetail":
                return "教程";
            case "workdetail":
                return "案例";
            case "identitydetail":
                return "身份";
            case "welfaredetail":
                return "公益";
            case "questiondetail":
                return "问答";
            case "sourcedetail":
                return "货源";
            case "excellentdetail":
                return "私密";
            default:
                return null;
        }
    }

}
