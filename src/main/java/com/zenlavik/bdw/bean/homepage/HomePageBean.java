/*
 * Groups the home page data: a version number, banner images in three lists by position, eleven
 * news lists under column_news, and two member counts kept as strings. Banners and news items are
 * separate bean types, and only banners carry an AdActionBean.
 */
package com.zenlavik.bdw.bean.homepage;

import com.zenlavik.bdw.bean.space.details.AdActionBean;

import java.util.List;

public class HomePageBean {
    public int version;        //版本号(判断是否保存广告数据)
    public FlowImagesBean flow_images;

    /**
     * The top, left and right lists all use the same BannerBean shape. Nothing here initializes
     * them, so a list that is never set stays null.
     */
    public static class FlowImagesBean {
        public List<BannerBean> top;
        public List<BannerBean> left;
        public List<BannerBean> right;

        public static class BannerBean {
            public String id;
            public String site_id;
            public String photo;          //图片URL
            public String link_url;       //链接URL
            public String link_url_pc;    //PC页面URL
            public String title;
            public AdActionBean app_param;//APP参数
        }
    }

    public ColumnNewsBean column_news;

    public static class ColumnNewsBean {
        public List<NewsBean> top_news;       //消息中心
        public List<NewsBean> social;         //商圈里
        public List<NewsBean> news;           //新闻圈
        public List<NewsBean> data;           //视讯圈
        public List<NewsBean> shop;           //生活圈
        public List<NewsBean> server;         //服务圈

        public List<NewsBean> social_special; //商圈专版
        public List<NewsBean> news_special;   //新闻专版
        public List<NewsBean> data_special;   //视讯专版
        public List<NewsBean> shop_special;   //生活专版
        public List<NewsBean> server_special; //服务专版

        public static class NewsBean {
            public String id;
            public String image;
            public String title;
            /**
             * account_type is a String here, while other beans in this package hold accountType as
             * an int.
             */
            public String account_type;
        }
    }

    public String user_count;      //本地会员
    public String user_city_count; //外地会员
}
