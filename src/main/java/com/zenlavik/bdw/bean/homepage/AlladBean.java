/*
 * Describes one ad set by id and name, with a list of entries. Each entry holds a photo, title,
 * link URL, start and end time strings, status flags kept as int or String, and an AdActionBean of
 * app parameters.
 */
package com.zenlavik.bdw.bean.homepage;

import com.zenlavik.bdw.bean.space.details.AdActionBean;

import java.util.List;

public class AlladBean {
    public String ad_set_id;
    public String ad_set_name;
    public List<ContentBean> content;

    public static class ContentBean {
        public int audit;
        public String data_version;
        public int different_time;
        public String end_time;
        public String id;
        public String is_sell;
        public String link_url;
        public String photo;
        public String site_id;
        public String start_time;
        public String status;
        public String title;
        public int is_authority;
        public AdActionBean app_param;
    }
}
