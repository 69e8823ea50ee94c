/*
 * Holds the tab pages for the personal or shop space and maps a tab index to its title and icon
 * resources. loadTabs fills the tabGroups list from TempInfoCache once and then keeps returning
 * it. selectTab and setSpaceTabSelected change the isSelected flag of TabBean objects inside that
 * same list, so they only have effect after a non-empty load. The static methods are lookup tables
 * keyed by an index from 0 to 29 plus a personal flag. createTabs uses them to build a fresh list
 * with one tab per index from 0 to 28, and that list is not stored here.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.content.Context;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.cache.TempInfoCache;

import java.util.ArrayList;
import java.util.List;

public class TabDataManager {

    /**
     * Pages of tabs: the outer list is indexed by page and the inner list by tab. It starts empty,
     * is replaced whole by loadTabs, and every instance method reads it.
     */
    private List<List<TabBean>> tabGroups = new ArrayList<>();

    /**
     * The cache is read only while the held list is empty. After a non-empty load, later calls
     * return that same list even if isPersonal or selectedTitle differ. An empty cache result makes the
     * next call read the cache again. The cache must not return null, because the next call
     * dereferences the stored list.
     */
    List<List<TabBean>> loadTabs(boolean isPersonal, Context context, String selectedTitle) {
        if (tabGroups.isEmpty()) {
            // The local variable shadows the field, so the assignment below needs this. to store
            // the result. The field still holds the old empty list until that line runs.
            List<List<TabBean>> tabGroups = TempInfoCache.loadShopHeaderButton(context, isPersonal, selectedTitle);
            this.tabGroups = tabGroups;
        }
        // Returns the field itself, so callers and selectTab work on the same TabBean objects.
        return tabGroups;
    }

    public void selectTab(TabBean selected) {
        // Walks every tab on every page. The comparison is by reference, so only the very object
        // passed in stays selected. A TabBean equal in content but not taken from this list, or
        // null, clears every tab.
        for (int i = 0; i < tabGroups.size(); i++) {
            List<TabBean> tabs = tabGroups.get(i);
            for (int j = 0; j < tabs.size(); j++) {
                TabBean carry = tabs.get(j);
                carry.isSelected = selected == carry;
            }
        }
    }

    /**
     * spaceTab选中
     */
    void setSpaceTabSelected(boolean isSelected) {
        // Touches only the tenth tab (index 9) of the first page and leaves the others as they
        // are. It throws IndexOutOfBoundsException if no page is loaded or the first page has
        // fewer than ten tabs.
        tabGroups.get(0).get(9).isSelected = isSelected;
    }

    /**
     * Icon for a tab index. When index is 9 or isPersonal is true the switch below is used;
     * otherwise the call goes to getNormalIconRes(index, false). The switch is the same table as
     * getNormalIconRes, so the result equals getNormalIconRes(index, isPersonal) for every input.
     * For example, getIconRes(17, false) takes the else branch and gives sjsy_gw_nor, and
     * getIconRes(17, true) gives sjsy_sf_nor.
     */
    public static int getIconRes(int index, boolean isPersonal) {
        // Fallback for any index the switch does not list, such as -1 or 30. It is the same
        // drawable as case 9.
        int result = R.drawable.sjsy_wd_nor;
        // Index 9 enters this branch even when isPersonal is false. It gets sjsy_wd_nor, the same
        // value the else path would give.
        if (index == 9 || isPersonal) {
            switch (index) {
                case 0:
                    result = R.drawable.sjsy_jz_nor;
                    break;
                case 1:
                    result = R.drawable.sjsy_jh_nor;
                    break;
                case 2:
                    result = R.drawable.sjsy_sp02_nor;
                    break;
                case 3:
                    result = R.drawable.sjsy_lj_nor;
                    break;
                case 4:
                    result = R.drawable.sjsy_xhw_nor;
                    break;
                case 5:
                    result = R.drawable.sjsy_pj_nor;
                    break;
                case 6:
                    result = R.drawable.sjsy_tt_nor;
                    break;
                case 7:
                    result = R.drawable.sjsy_dt_nor;
                    break;
                // Cases appear out of numeric order (9 before 8, 29 before 28). This makes no
                // difference, because each case ends in break.
                case 9:
                    result = R.drawable.sjsy_wd_nor;
                    break;
                case 8:
                    result = R.drawable.sjsy_hy_nor;
                    break;
                case 10:
                    result = R.drawable.sjsy_tp_nor;
                    break;
                case 11:
                    result = R.drawable.sjsy_qg_nor;
                    break;
                case 12:
                    result = R.drawable.sjsy_hd_nor;
                    break;
                case 13:
                    result = R.drawable.sjsy_yhj_nor;
                    break;
                case 14:
                    result = R.drawable.sjsy_xz_nor;
                    break;
                case 15:
                    result = R.drawable.sjsy_bm_nor;
                    break;
                case 16:
                    result = R.drawable.sjsy_sq_nor;
                    break;
                case 17:
                    // Inside this branch isPersonal can be false only for index 9, so index 17
                    // here always yields sjsy_sf_nor.
                    result = isPersonal ? R.drawable.sjsy_sf_nor : R.drawable.sjsy_gw_nor;
                    break;
                case 18:
                    result = R.drawable.sjsy_jc_nor;
                    break;
                case 19:
                    result = R.drawable.sjsy_lm_nor;
                    break;
                case 20:
                    result = R.drawable.sjsy_phb_nor;
                    break;
                case 21:
                    result = R.drawable.sjsy_bdb_nor;
                    break;
                case 22:
                    result = R.drawable.sjsy_al_nor;
                    break;
                case 23:
                    result = R.drawable.sjsy_gy_nor;
                    break;
                case 24:
                    result = R.drawable.sjsy_zb_nor;
                    break;
                case 25:
                    result = R.drawable.sjsy_sp_nor;
                    break;
                case 26:
                    result = R.drawable.sjsy_yp_nor;
                    break;
                case 27:
                    result = isPersonal ? R.drawable.shopzone_identity_normal : R.drawable.sjsy_zp_nor;
                    break;
                // 29 maps to the same pair of drawables as 27.
                case 29:
                    result = isPersonal ? R.drawable.shopzone_identity_normal : R.drawable.sjsy_zp_nor;
                    break;
                case 28:
                    result = R.drawable.sjsy_jy_nor;
                    break;
            }
        } else {
            // isPersonal is known to be false here, so passing false is the same as passing
            // isPersonal.
            result = getNormalIconRes(index, false);
        }
        return result;
    }

    /**
     * Title string for a tab index. From 0 to 8, index i gives personal_space_tab(i+1). From 9 to
     * 28 it gives tab(i+2), so 9 gives tab11 and 28 gives tab30. This table never returns tab10,
     * which getMoreTitleRes returns. Indexes 17, 27 and 29 pick a different string for
     * non-personal tabs, and 29 uses the same pair as 27.
     */
    public static int getTitleRes(int index, boolean isPersonal) {
        // Any index outside 0 to 29 falls back to the title for index 0.
        int result = R.string.personal_space_tab1;
        switch (index) {
            case 0:
                result = R.string.personal_space_tab1;
                break;
            case 1:
                result = R.string.personal_space_tab2;
                break;
            case 2:
                result = R.string.personal_space_tab3;
                break;
            case 3:
                result = R.string.personal_space_tab4;
                break;
            case 4:
                result = R.string.personal_space_tab5;
                break;
            case 5:
                result = R.string.personal_space_tab6;
                break;
            case 6:
                result = R.string.personal_space_tab7;
                break;
            case 7:
                result = R.string.personal_space_tab8;
                break;
            case 9:
                result = R.string.personal_space_tab11;
                break;
            case 8:
                result = R.string.personal_space_tab9;
                break;
            case 10:
                result = R.string.personal_space_tab12;
                break;
            case 11:
                result = R.string.personal_space_tab13;
                break;
            case 12:
                result = R.string.personal_space_tab14;
                break;
            case 13:
                result = R.string.personal_space_tab15;
                break;
            case 14:
                result = R.string.personal_space_tab16;
                break;
            case 15:
                result = R.string.personal_space_tab17;
                break;
            case 16:
                result = R.string.personal_space_tab18;
                break;
            case 17:
                result = isPersonal ? R.string.personal_space_tab19 : R.string.personal_space_tab192;
                break;
            case 18:
                result = R.string.personal_space_tab20;
                break;
            case 19:
                result = R.string.personal_space_tab21;
                break;
            case 20:
                result = R.string.personal_space_tab22;
                break;
            case 21:
                result = R.string.personal_space_tab23;
                break;
            case 22:
                result = R.string.personal_space_tab24;
                break;
            case 23:
                result = R.string.personal_space_tab25;
                break;
            case 24:
                result = R.string.personal_space_tab26;
                break;
            case 25:
                result = R.string.personal_space_tab27;
                break;
            case 26:
                result = R.string.personal_space_tab28;
                break;
            case 27:
                result = isPersonal ? R.string.personal_space_tab29 : R.string.personal_space_tab292;
                break;
            case 29:
                result = isPersonal ? R.string.personal_space_tab29 : R.string.personal_space_tab292;
                break;
            case 28:
                result = R.string.personal_space_tab30;
                break;
        }
        return result;
    }

    /**
     * Base icon table, used for every tab's redId. Only 17, 27 and 29 look at isPersonal, and 29
     * gives the same drawable as 27. Indexes outside 0 to 29 fall back to sjsy_wd_nor, which is
     * also case 9's value.
     */
    public static int getNormalIconRes(int index, boolean isPersonal) {
        int result = R.drawable.sjsy_wd_nor;
        switch (index) {
            case 0:
                result = R.drawable.sjsy_jz_nor;
                break;
            case 1:
                result = R.drawable.sjsy_jh_nor;
                break;
            case 2:
                result = R.drawable.sjsy_sp02_nor;
                break;
            case 3:
                result = R.drawable.sjsy_lj_nor;
                break;
            case 4:
                result = R.drawable.sjsy_xhw_nor;
                break;
            case 5:
                result = R.drawable.sjsy_pj_nor;
                break;
            case 6:
                result = R.drawable.sjsy_tt_nor;
                break;
            case 7:
                result = R.drawable.sjsy_dt_nor;
                break;
            case 9:
                result = R.drawable.sjsy_wd_nor;
                break;
            case 8:
                result = R.drawable.sjsy_hy_nor;
                break;
            case 10:
                result = R.drawable.sjsy_tp_nor;
                break;
            case 11:
                result = R.drawable.sjsy_qg_nor;
                break;
            case 12:
                result = R.drawable.sjsy_hd_nor;
                break;
            case 13:
                result = R.drawable.sjsy_yhj_nor;
                break;
            case 14:
                result = R.drawable.sjsy_xz_nor;
                break;
            case 15:
                result = R.drawable.sjsy_bm_nor;
                break;
            case 16:
                result = R.drawable.sjsy_sq_nor;
                break;
            case 17:
                result = isPersonal ? R.drawable.sjsy_sf_nor : R.drawable.sjsy_gw_nor;
                break;
            case 18:
                result = R.drawable.sjsy_jc_nor;
                break;
            case 19:
                result = R.drawable.sjsy_lm_nor;
                break;
            case 20:
                result = R.drawable.sjsy_phb_nor;
                break;
            case 21:
                result = R.drawable.sjsy_bdb_nor;
                break;
            case 22:
                result = R.drawable.sjsy_al_nor;
                break;
            case 23:
                result = R.drawable.sjsy_gy_nor;
                break;
            case 24:
                result = R.drawable.sjsy_zb_nor;
                break;
            case 25:
                result = R.drawable.sjsy_sp_nor;
                break;
            case 26:
                result = R.drawable.sjsy_yp_nor;
                break;
            case 27:
                result = isPersonal ? R.drawable.shopzone_identity_normal : R.drawable.sjsy_zp_nor;
                break;
            case 29:
                result = isPersonal ? R.drawable.shopzone_identity_normal : R.drawable.sjsy_zp_nor;
                break;
            case 28:
                result = R.drawable.sjsy_jy_nor;
                break;
        }
        return result;
    }

    /**
     * Icon stored in a tab's redIdSelected. Its branches match getIconRes except at 27 and 29,
     * which here ignore isPersonal. Inside the branch isPersonal is true for both indexes. So 27
     * gives shopzone_identity_normal, as getNormalIconRes does, while 29 gives sjsy_zp_nor where
     * getNormalIconRes(29, true) gives shopzone_identity_normal. With isPersonal false, every
     * index, 9 included, gets the same value as getNormalIconRes(index, false).
     */
    public static int getSelectedIconRes(int index, boolean isPersonal) {
        int result = R.drawable.sjsy_wd_nor;
        if (index == 9 || isPersonal) {
            switch (index) {
                case 0:
                    result = R.drawable.sjsy_jz_nor;
                    break;
                case 1:
                    result = R.drawable.sjsy_jh_nor;
                    break;
                case 2:
                    result = R.drawable.sjsy_sp02_nor;
                    break;
                case 3:
                    result = R.drawable.sjsy_lj_nor;
                    break;
                case 4:
                    result = R.drawable.sjsy_xhw_nor;
                    break;
                case 5:
                    result = R.drawable.sjsy_pj_nor;
                    break;
                case 6:
                    result = R.drawable.sjsy_tt_nor;
                    break;
                case 7:
                    result = R.drawable.sjsy_dt_nor;
                    break;
                case 9:
                    result = R.drawable.sjsy_wd_nor;
                    break;
                case 8:
                    result = R.drawable.sjsy_hy_nor;
                    break;
                case 10:
                    result = R.drawable.sjsy_tp_nor;
                    break;
                case 11:
                    result = R.drawable.sjsy_qg_nor;
                    break;
                case 12:
                    result = R.drawable.sjsy_hd_nor;
                    break;
                case 13:
                    result = R.drawable.sjsy_yhj_nor;
                    break;
                case 14:
                    result = R.drawable.sjsy_xz_nor;
                    break;
                case 15:
                    result = R.drawable.sjsy_bm_nor;
                    break;
                case 16:
                    result = R.drawable.sjsy_sq_nor;
                    break;
                case 17:
                    result = isPersonal ? R.drawable.sjsy_sf_nor : R.drawable.sjsy_gw_nor;
                    break;
                case 18:
                    result = R.drawable.sjsy_jc_nor;
                    break;
                case 19:
                    result = R.drawable.sjsy_lm_nor;
                    break;
                case 20:
                    result = R.drawable.sjsy_phb_nor;
                    break;
                case 21:
                    result = R.drawable.sjsy_bdb_nor;
                    break;
                case 22:
                    result = R.drawable.sjsy_al_nor;
                    break;
                case 23:
                    result = R.drawable.sjsy_gy_nor;
                    break;
                case 24:
                    result = R.drawable.sjsy_zb_nor;
                    break;
                case 25:
                    result = R.drawable.sjsy_sp_nor;
                    break;
                case 26:
                    result = R.drawable.sjsy_yp_nor;
                    break;
                case 27:
                    result = R.drawable.shopzone_identity_normal;
                    break;
                case 29:
                    result = R.drawable.sjsy_zp_nor;
                    break;
                case 28:
                    result = R.drawable.sjsy_jy_nor;
                    break;
            }
        } else {
            result = getNormalIconRes(index, false);
        }
        return result;
    }

    /**
     * The drawable is fixed; isPersonal does not change it.
     */
    public static int getMoreIconRes(boolean isPersonal) {
        return R.drawable.sjsy_zk;
    }

    public static int getMoreTitleRes() {
        return R.string.personal_space_tab10;
    }

    /**
     * Builds a new list of 29 tabs with sort values 0 to 28, so index 29 of the lookup tables is
     * never used here. Each call returns fresh TabBean objects that are not put into tabGroups, so
     * selectTab does not reach them.
     */
    public static List<TabBean> createTabs(boolean isPersonal) {
        List<TabBean> tabs = new ArrayList<>();
        int count = 29;
        for (int i = 0; i < count; i++) {
            TabBean tab = new TabBean();
            tab.isPersonal = isPersonal;
            tab.sort = i;
            // Personal tabs use textColor_666666 for normal text and themeColor for selected text.
            // Other tabs use textColor_333333 and textColor_0093fa.
            tab.normalColor = isPersonal ? R.color.textColor_666666 : R.color.textColor_333333;
            tab.selectedColor = isPersonal ? R.color.themeColor : R.color.textColor_0093fa;
            // For indexes 0 to 28, getSelectedIconRes gives the same drawable as getNormalIconRes
            // under either flag. So redId and redIdSelected come out equal for every tab built
            // here.
            tab.redId = getNormalIconRes(i, isPersonal);
            tab.redIdSelected = getSelectedIconRes(i, isPersonal);
            tab.stringResId = getTitleRes(i, isPersonal);
            tabs.add(tab);
        }
        return tabs;
    }
}
