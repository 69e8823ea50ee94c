package com.zenlavik.bdw.tools;

import android.content.Context;

import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldNavigator;

/**
 * Opens the target of an ad or header button of type "module".
 */
public class JumpUtils {

    /**
     * Opens the city-wide list of a module (space type) filtered by the category id in value.
     */
    public static void jump(Context context, String module, String accountType, String value, String cityId) {
        UnfoldNavigator.openCategoryById(context, value, module, StringUtils.convert2Int(accountType, 1), cityId, null);
    }
}
