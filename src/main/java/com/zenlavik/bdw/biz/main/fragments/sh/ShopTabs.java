/*
 * Builds the two fixed lists of sort tabs; each tab pairs a display label with a sort key stem.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

import com.zenlavik.bdw.bean.sh.TabBean;

import java.util.ArrayList;
import java.util.List;

public class ShopTabs {
    /**
     * 浏览/实力/土豪 排序tab
     * @return Tab实体类列表
     */
    public static List<TabBean> createMainTabs() {
        // The tab order matters: positions 0, 1 and 2 match the default, 1 and 2 cases of the
        // non-sales branch in ShopOrderMapper, whose keys are these stems plus _desc. A new list
        // is built on each call.
        List<TabBean> tabBeanList = new ArrayList<>();
        TabBean tab1 = new TabBean();
        tab1.tabName = "浏览";
        tab1.order = "view";
        tabBeanList.add(tab1);

        TabBean tab2 = new TabBean();
        tab2.tabName = "实力";
        tab2.order = "power";
        tabBeanList.add(tab2);

        TabBean tab3 = new TabBean();
        tab3.tabName = "土豪";
        tab3.order = "money";
        tabBeanList.add(tab3);
        return tabBeanList;
    }

    /**
     * 销量/访客/收藏/点评 排序tab
     *
     * @return Tab实体类列表
     */
    public static List<TabBean> createSalesTabs() {
        // Positions 0 to 3 match the default and 1 to 3 cases of the sales branch in
        // ShopOrderMapper, for example position 1 customer and customer_desc.
        List<TabBean> tabBeanList = new ArrayList<>();
        TabBean tab1 = new TabBean();
        tab1.tabName = "销量";
        tab1.order = "number";
        tabBeanList.add(tab1);

        TabBean tab2 = new TabBean();
        tab2.tabName = "访客";
        tab2.order = "customer";
        tabBeanList.add(tab2);

        TabBean tab3 = new TabBean();
        tab3.tabName = "收藏";
        tab3.order = "collection";
        tabBeanList.add(tab3);

        TabBean tab4 = new TabBean();
        tab4.tabName = "点评";
        tab4.order = "comment";
        tabBeanList.add(tab4);
        return tabBeanList;
    }
}
