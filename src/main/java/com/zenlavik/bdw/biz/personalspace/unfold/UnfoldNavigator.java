/*
 * Static helpers that launch an unfold screen for a category and mark the matching scroll-bar tab
 * as selected. openCategory and openCategoryById build a minimal category holding only a name or
 * only an id. Both then go through startUnfoldActivity, which picks the activity class from the
 * space type and passes the city, category, space type and account type as intent extras.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.unfold.common.CommonUnfoldActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.source.SourceUnfoldActivity;

import java.util.ArrayList;

public class UnfoldNavigator {

    /**
     * Type 2, 3 and 4 select the store, agent and nationwide tabs; any other value, such as 0 or
     * 1, selects the personal tab. Only the chosen tab is set selected; the others keep their
     * state.
     */
    public static void selectScrollTab(View view, int type) {
        switch (type) {
            case 2: {
                view.findViewById(R.id.scroll_bar_tv_store).setSelected(true);
                break;
            }
            case 3: {
                view.findViewById(R.id.scroll_bar_tv_agent).setSelected(true);
                break;
            }
            case 4: {
                view.findViewById(R.id.scroll_bar_tv_nationwide).setSelected(true);
                break;
            }
            default:
                view.findViewById(R.id.scroll_bar_tv_personal).setSelected(true);
                break;
        }
    }

    public static void startUnfoldActivity(Context context, ArrayList<LibraryCateBean.CateListBean> cateListBeans, LibraryCateBean.CateListBean cateBean,
                                           String spaceType, int accountType, String cityId, Class<?> nextActivity) {
        // Supply opens SourceUnfoldActivity, tutorial opens CommonUnfoldActivity, and all others
        // open SpaceUnfoldActivity.
        Class<?> clazz = PersonalSpaceTypes.isSupply(spaceType) ? SourceUnfoldActivity.class : 
                         PersonalSpaceTypes.isTutorial(spaceType) ? CommonUnfoldActivity.class : SpaceUnfoldActivity.class;
        // A category with no name gets a fixed default label, so an id-only category from
        // openCategoryById still carries a name; this changes the caller's object.
        if (cateBean != null) {
            cateBean.name = TextUtils.isEmpty(cateBean.name) ? "全部" : cateBean.name;
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtra("city_id", cityId);
        intent.putExtra("extra_curr_cate", cateBean);
        // The space type travels under the key named for the category name, so the receiving
        // activity must read it from that key.
        intent.putExtra("extra_curr_cate_name", spaceType);
        intent.putExtra("extra_curr_account_type", accountType);
        // No new-task flag is added, so context must be an Activity context for this launch to
        // succeed.
        context.startActivity(intent);
    }
    
    public static void openCategory(Context context, String cateName, String spaceType, int accountType, String cityId) {
        LibraryCateBean.CateListBean cateListBean = new LibraryCateBean.CateListBean();
        cateListBean.name = cateName;
        // No category list and no next activity are passed along.
        startUnfoldActivity(context, null, cateListBean, spaceType, accountType, cityId, null);
    }

    public static void openCategoryById(Context context, String cateId, String spaceType, int accountType, String cityId, Class<?> nextActivity) {
        LibraryCateBean.CateListBean cateListBean = new LibraryCateBean.CateListBean();
        cateListBean.id = cateId;
        startUnfoldActivity(context, null, cateListBean, spaceType, accountType, cityId, nextActivity);
    }
}
