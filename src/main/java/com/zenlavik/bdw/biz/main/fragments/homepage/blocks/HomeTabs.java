/*
 * Builds the fixed set of home page shortcut tabs from static tables. createTabs walks indices 0
 * to 9 and asks five index-keyed switch methods for each tab's icon, title string, link, shop id
 * and account type, all sharing one index numbering. The icon, title, shop id and account type
 * tables also list indices 10 to 19. Every lookup falls back to a default for an index it does not
 * list.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.blocks;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.TabBean;

import java.util.ArrayList;
import java.util.List;

public class HomeTabs
{
    /**
     * Returns a list of pages holding exactly one page of ten tabs in index order. Tab i takes
     * entry i from every table, so adding a tab means adding the same case to each table and
     * raising the loop bound.
     */
    public static List<List<TabBean>> createTabs()
    {
        List<List<TabBean>> tabs = new ArrayList<>();
        List<TabBean> currentList = new ArrayList<>();
        // The bound of 10 matches the cases urlFor fills, so indices 0 to 9 get a link, an empty
        // shop id and account type 1.
        for (int i = 0; i < 10; i++)
        {
            TabBean tab = new TabBean();
            tab.redId = iconResId(i);
            tab.stringResId = titleResId(i);
            tab.url = urlFor(i);
            tab.shop_id = shopIdFor(i);
            tab.accountType = accountTypeFor(i);
            // Every tab goes into the same currentList, so the result never has more than one
            // page.
            currentList.add(tab);
        }
        tabs.add(currentList);
        return tabs;
    }

    /**
     * Maps a tab index to the drawable stored in TabBean.redId. Indices outside 0 to 19 return 0,
     * which Android never uses as a resource id.
     */
    private static int iconResId(int index)
    {
        int resId = 0;
        switch (index)
        {
            case 0:
                resId = R.drawable.btn_all;
                break;
            case 1:
                resId = R.drawable.btn_search;
                break;
            case 2:
                resId = R.drawable.btn_shopping;
                break;
            case 3:
                resId = R.drawable.btn_release;
                break;
            case 4:
                resId = R.drawable.btn_question;
                break;
            case 5:
                resId = R.drawable.btn_read;
                break;
            case 6:
                resId = R.drawable.btn_seek;
                break;
            case 7:
                resId = R.drawable.btn_shopping_back_up;
                break;
            case 8:
                resId = R.drawable.btn_play;
                break;
            case 9:
                resId = R.drawable.btn_share;
                break;

            // Indices 10 to 19 use a separate drawable set and line up with the shop ids and
            // account types further down.
            case 10:
                resId = R.drawable.sy_bth12_nor;
                break;
            case 11:
                resId = R.drawable.sy_bth11_nor;
                break;
            case 12:
                resId = R.drawable.sy_bth13_nor;
                break;
            case 13:
                resId = R.drawable.sy_bth19_nor;
                break;
            case 14:
                resId = R.drawable.sy_bth14_nor;
                break;
            case 15:
                resId = R.drawable.sy_bth18_nor;
                break;
            case 16:
                resId = R.drawable.sy_bth15_nor;
                break;
            case 17:
                resId = R.drawable.sy_bth17_nor;
                break;
            case 18:
                resId = R.drawable.sy_bth16_nor;
                break;
            case 19:
                resId = R.drawable.sy_bth20_nor;
                break;
        }
        return resId;
    }

    /**
     * Public, so callers can look up a tab title by the same index. Indices 0 to 19 map in order
     * to the numbered main_block_tab strings, for example index 0 to main_block_tab_1, and any
     * other index returns 0.
     */
    public static int titleResId(int index)
    {
        int resId = 0;
        switch (index)
        {
            case 0:
                resId = R.string.main_block_tab_1;
                break;
            case 1:
                resId = R.string.main_block_tab_2;
                break;
            case 2:
                resId = R.string.main_block_tab_3;
                break;
            case 3:
                resId = R.string.main_block_tab_4;
                break;
            case 4:
                resId = R.string.main_block_tab_5;
                break;
            case 5:
                resId = R.string.main_block_tab_6;
                break;
            case 6:
                resId = R.string.main_block_tab_7;
                break;
            case 7:
                resId = R.string.main_block_tab_8;
                break;
            case 8:
                resId = R.string.main_block_tab_9;
                break;
            case 9:
                resId = R.string.main_block_tab_10;
                break;

            case 10:
                resId = R.string.main_block_tab_11;
                break;
            case 11:
                resId = R.string.main_block_tab_12;
                break;
            case 12:
                resId = R.string.main_block_tab_13;
                break;
            case 13:
                resId = R.string.main_block_tab_14;
                break;
            case 14:
                resId = R.string.main_block_tab_15;
                break;
            case 15:
                resId = R.string.main_block_tab_16;
                break;
            case 16:
                resId = R.string.main_block_tab_17;
                break;
            case 17:
                resId = R.string.main_block_tab_18;
                break;
            case 18:
                resId = R.string.main_block_tab_19;
                break;
            case 19:
                resId = R.string.main_block_tab_20;
                break;
        }
        return resId;
    }

    /**
     * Gives a link only for indices 0 to 9. Any other index, including 10 to 19, returns an empty
     * string, which callers can take as having no link.
     */
    private static String urlFor(int index)
    {
        String url = "";
        switch (index)
        {
            case 0:
                url = "http://www.localportal.example/portal/index/site_id/all.html?type=1";
                break;
            case 1:
                url = "http://www.localportal.example/shouyishou.html";
                break;
            case 2:
                url = "http://www.localportal.example/maiyimaiin.html";
                break;
            case 3:
                url = "http://www.localportal.example/fayifa.html";
                break;
            case 4:
                url = "http://www.localportal.example/qiuyiqiu.html";
                break;
            case 5:
                url = "http://www.localportal.example/kanyikan.html";
                break;
            case 6:
                url = "http://www.localportal.example/zhaoyizhao.html";
                break;
            case 7:
                url = "http://www.localportal.example/maiyimaiout.html";
                break;
            case 8:
                url = "http://www.localportal.example/wanyiwan.html";
                break;
            case 9:
                url = "http://www.localportal.example/index.php/mlife/indexfenyifen.html";
                break;
        }
        return url;
    }

    /**
     * Works the other way from urlFor: only indices 10 to 19 carry a shop id, held as a numeric
     * string, and every other index returns an empty string.
     */
    private static String shopIdFor(int index)
    {
        String shopId = "";
        switch (index)
        {
            case 10:
                shopId = "1902";
                break;
            case 11:
                shopId = "3194";
                break;
            case 12:
                shopId = "2759";
                break;
            case 13:
                shopId = "1906";
                break;
            case 14:
                shopId = "1905";
                break;
            case 15:
                shopId = "3195";
                break;
            case 16:
                shopId = "1903";
                break;
            case 17:
                shopId = "1683";
                break;
            case 18:
                shopId = "1904";
                break;
            case 19:
                shopId = "328";
                break;
        }
        return shopId;
    }

    /**
     * Defaults to 1, which covers indices 0 to 9 and anything out of range; index 11 gives 2, and
     * 10 and 12 to 19 give 4. Example: index 15 lands in the grouped cases and returns 4.
     */
    private static int accountTypeFor(int index)
    {
        int accountType = 1;
        switch (index)
        {
            case 11:
                accountType = 2;
                break;
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                accountType = 4;
                break;
        }

        return accountType;
    }
}
