/*
 * Models a page of list items as a data list under the base list metadata. Each CateListBean
 * inherits the parsed title, id, three image URLs, view count and style from BaseNewsBean, and
 * adds author, category and count fields. Views load its images into ImageView widgets through
 * GlideUtil. getType chooses the list item type from snStyle, using a different table when
 * PersonalSpaceTypes.isHeadline accepts tabName. Because getType reads tabName, that value must be
 * in place, either from JSON or from setTabName, before getType is called.
 */
package com.zenlavik.bdw.bean.space;

import android.os.Parcel;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.bean.BaseListBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

public class IdleListBean extends BaseListBean {

    public List<CateListBean> data;

    @Override
    public String toString() {
        return "IdleListBean{" +
                "data=" + data +
                '}';
    }

    public static class CateListBean extends BaseNewsBean {

        /**
         * Only Gson, when the JSON has a "tabName" key, or setTabName fills this field, and
         * getType uses it to pick its mapping table.
         */
        public String tabName;
        public String user_id;
        public String cate_id;
        public String face;
        public String create_time;
        public String num1;
        public String comment_num;
        public String business_name;

        /**
         * The author name may come as "nickName", "nickname" or "name".
         */
        @SerializedName(value = "nickName", alternate = {"nickname", "name"})
        public String nickName;

        protected CateListBean(Parcel in) {
            super(in);
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getNum1() {
            return num1;
        }

        public void setNum1(String num1) {
            this.num1 = num1;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        /**
         * Returns the inherited articleId, which Gson fills from "article_id", "reply_id", "id",
         * "trade_id" or "life_id".
         */
        public String getId() {
            return articleId;
        }

        /**
         * Each loadImg method passes one of the three inherited image fields to
         * GlideUtil.loadImage; this one uses imgUrl.
         */
        public void loadImgOne(ImageView img) {
            GlideUtil.loadImage(img, imgUrl);
        }

        public void loadImgTwo(ImageView img) {
            GlideUtil.loadImage(img, imgUrl2);
        }

        public void loadImgThree(ImageView img) {
            GlideUtil.loadImage(img, imgUrl3);
        }

        /**
         * Returns the inherited snTitle, which may have come from any of its six alternate keys.
         */
        public String getTitle() {
            return snTitle;
        }

        /**
         * 按标签类型将 snStyle 映射为列表项类型
         */
        public int getType() {
            // The same style can give different types per tab: snStyle 4 yields 1 on headline tabs
            // but 0 elsewhere, and snStyle 3 yields 3 only outside headline tabs.
            if (PersonalSpaceTypes.isHeadline(tabName)) {
                // For headline tabs: 2 gives 2, 4 gives 1, 5 gives 3, 6 gives 0.
                switch (snStyle) {
                    case 2:
                        return 2;
                    case 4:
                        return 1;
                    case 5:
                        return 3;
                    case 6:
                        return 0;
                    default:
                        break;
                }
            } else {
                // Outside headline tabs, styles 0 and 1 share item type 1.
                switch (snStyle) {
                    case 0:
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 4:
                        return 0;
                    default:
                        break;
                }
            }
            // Any unlisted snStyle, such as 7, or 0 for headline tabs, falls through to 0.
            return 0;
        }


        @Override
        public String toString() {
            return "CateListBean{" +
                    "tabName='" + tabName + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", cate_id='" + cate_id + '\'' +
                    ", face='" + face + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", num1='" + num1 + '\'' +
                    ", comment_num='" + comment_num + '\'' +
                    ", business_name='" + business_name + '\'' +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }

    }

}
