package com.zenlavik.bdw.bean.space;

import java.util.ArrayList;
import java.util.List;

/**
 * Head of the idle home page: banners, first-level categories and second-level categories.
 */
public class HomeIdleBean {

    private List<BannerBean> banner = new ArrayList<>();
    private List<CateListBean> catelist = new ArrayList<>();
    private List<SecondCateListBean> secondCateList = new ArrayList<>();

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CateListBean> getCatelist() {
        return catelist;
    }

    public List<SecondCateListBean> getSecondCateList() {
        return secondCateList;
    }

    /**
     * A banner that opens an idle item: id is its owner's user id and site_id the item's id.
     */
    public static class BannerBean {

        private String id;
        private String photo;
        private String site_id;

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSite_id() {
            return site_id;
        }
    }

    public static class CateListBean {

        private String title;
        private String photo;

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }
    }

    public static class SecondCateListBean {

        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}
