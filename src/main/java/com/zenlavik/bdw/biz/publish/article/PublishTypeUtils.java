package com.zenlavik.bdw.biz.publish.article;

import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;

public class PublishTypeUtils {

    // Compares the code with the one mapped from the space type
    public static boolean isTypeMatch(String type, int code) {
        // News and audio map to 4 and every other type maps to 1.
        int mappingType = PersonalSpaceTypes.isHeadline(type) || PersonalSpaceTypes.isAudio
                (type) ? 4 : PersonalSpaceTypes.isVideo(type) ? 1 : 1;
        return mappingType == code;
    }

    // Compares the code with the sub type mapped from the space type
    public static boolean isSubTypeMatch(String type, int code) {
        // Example: news gives 6, video gives 2, and any other type gives 4.
        int mappingType = PersonalSpaceTypes.isHeadline(type) ? 6 :
                PersonalSpaceTypes.isVideo(type) ? 2 : 4;
        return mappingType == code;
    }

    /**
     * True only when code is 2; type is not looked at.
     */
    public static boolean isTypeTwo(String type, int code) {
        return code == 2;
    }

    // Compares the code with 5 for news and 3 for every other type
    public static boolean isTypeThree(String type, int code) {
        int mappingType = PersonalSpaceTypes.isHeadline(type) ? 5 :
                PersonalSpaceTypes.isVideo(type) ? 3 : 3;
        return code == mappingType;
    }

}
