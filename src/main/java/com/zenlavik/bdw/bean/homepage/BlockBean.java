/*
 * Describes a page block: a title with a URL, a row of horizontal icons and a list of grid icons.
 * Each icon can carry a URL and target beans for an unfold page, a shop list or, for horizontal
 * icons only, a space page. Which target applies is not chosen here.
 */
package com.zenlavik.bdw.bean.homepage;

import java.util.List;

/**
 * 区块
 */
public class BlockBean {
    public TitleBean title;

    public static class TitleBean {
        public int title;
        public String url;
    }

    public List<HorizontalIconsBean> horizontalIcons;

    public static class HorizontalIconsBean {
        public int iconResId;
        public String name;
        public ToUnfoldBean toUnfoldBean;
        public String url;
        public ToShopBean toShopBean;
        public ToSpaceBean toSpaceBean;
    }

    /**
     * Despite its name, this list holds GirdIconsBean objects, each with its own resId and
     * targets.
     */
    public List<GirdIconsBean> resIdList;

    public static class GirdIconsBean {
        public int resId;
        public ToUnfoldBean toUnfoldBean;
        public String url;
        public ToShopBean toShopBean;
    }

    public static class ToUnfoldBean {    //转到探索页
        public String tabName;             //栏目名字
        public int accountType;            //商铺类型
        public String cateName;            //场景名
    }

    public static class ToShopBean {      //转到商铺列表
        public String keyword;            //需要搜索的关键字
        public int orderIndex;            // 排序字段 1.综合,2.离我最近,3.销量最高,4.入驻时间,5.价格过滤
        public int accountType;           // 商家状态
        public int cateId;                // 一级商品分类ID
    }

    public static class ToSpaceBean {     //转到指定空间页
        public int accountType;
        public String shopId;
    }
}
