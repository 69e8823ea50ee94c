/*
 * Models one page of the merchant listing: an optional ad block and a list of shop entries, on top
 * of the list metadata inherited from BaseListBean. Gson fills the ad entries, and the image field
 * of an ad accepts any of three JSON keys. When an ad is tapped, it runs its structured app action
 * if it has one, and otherwise opens its link in WebActivity. Shop entries keep their flags as
 * strings and expose boolean helpers that parse those strings through StringUtils.convert2Int.
 */
package com.zenlavik.bdw.bean.sh;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.bean.BaseListBean;
import com.zenlavik.bdw.bean.space.details.AdActionBean;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;

/**
 * 商家入驻列表 数据
 */

public class ShopBean extends BaseListBean {

    public AdBean ad;
    public List<ListBean> list;

    public static class AdBean {

        public List<AdListBean> adList;

        public static class AdListBean {

            public String id;
            /**
             * The image may arrive under "snImageUrl", "image_url" or "photo", and all three land
             * in this one field.
             */
            @SerializedName(value = "snImageUrl", alternate = {"image_url", "photo"})
            public String snImageUrl;
            public String title;
            public String link_url;
            public String adListVersion;
            public AdActionBean app_param;


            /**
             * app_param takes priority: when it is set, link_url is ignored. link_url goes to
             * WebActivity.start only when app_param is null.
             */
            public void doAction(Context context) {
                if (app_param != null) {
                    app_param.doAction(context);
                } else {
                    WebActivity.start(context, link_url);
                }
            }

            @Override
            public String toString() {
                return "AdListBean{" +
                        "id='" + id + '\'' +
                        ", snImageUrl='" + snImageUrl + '\'' +
                        ", title='" + title + '\'' +
                        ", link_url='" + link_url + '\'' +
                        ", adListVersion='" + adListVersion + '\'' +
                        ", app_param=" + app_param +
                        '}';
            }
        }
    }

    public static class ListBean {

        public String user_id;
        public String name;
        public String contact;
        public String sex;
        public String shop_id;
        public String shop_logo;
        public String face;
        public String view;
        public String cate_id;

        public String account_type;

        public String leixing;
        public String cate_id_name;
        public String other_name;

        public String real_name;

        public int marriage;
        public String is_gang;
        public String gang_level_name;

        public String cate_hangye;
        public String cate_hangye_id;
        /**
         * If the JSON has no coordinates, these stay at the Java default of 0.0.
         */
        public double lng, lat;
        public String fans_count;

        public String shop_name;

        /**
         * 有性别
         */
        public boolean isShowSex() {
            // Any sex value that converts to a nonzero integer counts: "1" and "2" both give true,
            // and "0" gives false.
            return StringUtils.convert2Int(sex) != 0;
        }

        /**
         * 是男
         */
        public boolean isMan() {
            // Only a value that converts to exactly 1 is male, so "2" gives false here but true in
            // isShowSex.
            return StringUtils.convert2Int(sex) == 1;
        }

        /**
         * 是岗主
         */
        public boolean isGang() {
            // Needs exactly 1: "1" gives true, while "0" or "2" give false.
            return StringUtils.convert2Int(is_gang) == 1;
        }

        public boolean isAuthenticated() {
            // Any nonzero account type counts, so "2" is authenticated here, whereas isGang would
            // reject the same value.
            return StringUtils.convert2Int(account_type) != 0;
        }
    }

}
