/*
 * Holds one shop's product category tree as parsed from JSON. The outer bean carries shop and
 * category identifiers plus a list of CateListBean nodes, and each node can nest further
 * CateListBean lists, so the tree can be any depth. Only the two toString methods have behaviour,
 * and they recurse through the nested lists.
 */
package com.zenlavik.bdw.bean.space;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页商品子级分类 列表项的数据结构
 */
public class ShopCateBean {

    public int version;
    public String shop_id;
    public String cate_id;
    public String cate_num;
    public String cate_name;
    public List<CateListBean> categories;

    @Override
    public String toString() {
        return "ShopCateBean{" +
                "version=" + version +
                ", categories=" + categories +
                ", shop_id=" + shop_id +
                ", cate_id=" + cate_id +
                ", cate_num=" + cate_num +
                ", cate_name='" + cate_name + '\'' +
                '}';
    }

    public static class CateListBean {
        /**
         * Gson fills cate_id and cate_name from either the plain key or the parent_ prefixed key,
         * so parent and child entries share this one node class.
         */
        @SerializedName(value = "cate_id", alternate = {"parent_cate_id"})
        public int cate_id;
        @SerializedName(value = "cate_name", alternate = {"parent_cate_name"})
        public String cate_name;
        public List<CateListBean> prefix_info;
        public List<CateListBean> cate_list;//二级分类
        public String image;
        public int num;

        @Override
        public String toString() {
            return "CateListBean{" +
                    "cate_id=" + cate_id +
                    ", cate_name='" + cate_name + '\'' +
                    ", prefix_info=" + prefix_info +
                    ", cate_list=" + cate_list +
                    ", image='" + image + '\'' +
                    ", num=" + num +
                    '}';
        }
    }
}
