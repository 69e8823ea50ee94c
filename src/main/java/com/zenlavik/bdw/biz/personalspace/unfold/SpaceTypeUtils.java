/*
 * Static helpers for identity types: isValidType accepts only 0 or 1, and getTypeLabel maps people
 * types 2, 3 and 4 to fixed display labels.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

/**
 * Description 身份 工具类
 */
public class SpaceTypeUtils {

    public static boolean isValidType(int type) {
        return 0 == type || 1 == type;
    }

    public static String getTypeLabel(int peopleType) {

        switch (peopleType) {
            case 3:
                return "总代理";
            case 4:
                return "全国企业";
            case 2:
                return "商家";
        }

        // Every other value falls through to null, including 0 and 1, so callers must handle a
        // missing label.
        return null;
    }
}
