/*
 * Models a page of expanded list items together with an ad block, extending BaseListBean. Each
 * ListBean extends BaseNewsBean, adding user, category, praise, comment and flash-sale fields, and
 * several SerializedName alternates let Gson fill them from differing key names. getType maps the
 * inherited snStyle to a layout type in two different ways depending on whether tabName is a
 * headline tab, and the image helpers pass the inherited image URLs to GlideUtil.
 */
package com.zenlavik.bdw.bean.space;

import android.os.Parcel;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.bean.BaseListBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

/**
 * 首页 展开列表项的数据结构
 */
public class UnfoldBean extends BaseListBean {

    /**
     * award	string 	抢购奖品
     * price_text2	string 	开奖价格
     * price	string 	计算好的价格
     * diandi_photo	店递头像地址
     * profiles	string 	文章详细地址
     * classify	int  	是否为抢购(0:不是抢购 1:抢购)
     * cate_id	栏目ID
     * is_buy	int  	是否已购买(0:未购买 1:已购买)
     * create_time	文章提交时间
     * face	string 	用户头像
     * user_id	string 	用户ID
     * isPraise	int  	是否点过赞, 1:是
     * snPraiseNum	int  	点赞数量
     * closed	int  	是否关闭评论
     * account_type	int  	账户类型
     * snComment	string 	评论数量
     * gang_level_name	string 	商家等级
     * nickName	string 	用户昵称
     * sound	string 	语音地址
     * end_time	抢购结束时间
     * cateName	string 	栏目名称
     */

    public List<ListBean> list;
    public AdBean ad;

    @Override
    public String toString() {
        return "UnfoldBean{" +
                "list=" + list +
                ", ad=" + ad +
                '}';
    }

    public static class AdBean {
        public int adListCount;
        public List<ShopBean.AdBean.AdListBean> adList;
    }

    public static class ListBean extends BaseNewsBean {

        public String tabName;
        public int account_type;
        public String user_id;
        public String cate_id;
        public String create_time;
        public String face;
        public String profiles;
        /**
         * Gson reads cateName from either cateName or cate_name, and the same pattern below lets
         * isPraise, snPraiseNum, snComment and nickName accept their other key names too; when
         * writing JSON the first name is used.
         */
        @SerializedName(value = "cateName", alternate = {"cate_name"})
        public String cateName;
        @SerializedName(value = "isPraise", alternate = {"user_is_praise"})
        private int isPraise;
        @SerializedName(value = "snPraiseNum", alternate = {"zan"})
        public int snPraiseNum;
        @SerializedName(value = "snComment", alternate = {"comment"})
        public String snComment;
        /**
         * Typed as Object, so Gson keeps whatever JSON shape arrives here, whether string, object
         * or array, without a type mismatch.
         */
        public Object diandi_photo;
        public String gang_level_name;
        public int closed;
        public String price_text2;
        public String award;
        public long begin_time;
        public long end_time;
        public int classify;
        public int is_buy;
        public String price;
        @SerializedName(value = "nickName", alternate = {"nickname","name"})
        public String nickName;
        public String sound;

        /**
         * 距离抢购结束的时间(ms)
         */
        public long getRemainTime() {
            // end_time is in seconds and is scaled to milliseconds before subtracting the current
            // time; end_time 2000 gives 2,000,000 ms minus now, and the result turns negative once
            // that moment has passed.
            long millis = System.currentTimeMillis();
            return this.end_time * 1000L - millis;
        }

        /**
         * Passes the Parcel to BaseNewsBean's constructor; no field declared in this class is read
         * from it.
         */
        protected ListBean(Parcel in) {
            super(in);
        }

        /**
         * @return 是否点过赞
         */
        public boolean isPraise() {
            return isPraise == 1;
        }

        public void negationPraiseFlag() {
            // Toggles the private isPraise flag: 1 becomes 0, and anything else becomes 1.
            isPraise = isPraise() ? 0 : 1;
        }

        public boolean hasProfiles() {
            // A null and an empty profiles both count as absent.
            if (TextUtils.isEmpty(profiles))
                return false;
            return true;
        }

        /**
         * @return 是否已购买(0:未购买 1:已购买)
         */
        public boolean isBuy() {
            return is_buy == 1;
        }

        public String getTitle() {
            return this.snTitle;
        }

        /**
         * @return 列表项的显示样式
         */
        public int getType() {
            // Headline tabs map snStyle 2 to 2, 4 to 1, 5 to 3 and 6 to 0; other tabs map 0 and 1
            // to 1, 2 to 2, 3 to 3 and 4 to 0. Any style not listed, such as 1 in a headline tab
            // or 5 elsewhere, falls through to the final return of 0.
            if (PersonalSpaceTypes.isHeadline(tabName)) {
                switch (snStyle) {
                    case 2:
                        return 2;
                    case 4:
                        return 1;
                    case 5:
                        return 3;
                    case 6:
                        return 0;
                }
            } else {
                switch (snStyle) {
                    case 0:
                        return 1; // 没有数据的情况,都返回1
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 4:
                        return 0; // 没有视频样式
                }
            }

            return 0;
        }
        /**
         * These load the inherited imgUrl, imgUrl2 and imgUrl3 into the given view through
         * GlideUtil.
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

        public String getId() {
            return this.articleId;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "tabName='" + tabName + '\'' +
                    ", account_type=" + account_type +
                    ", user_id='" + user_id + '\'' +
                    ", cate_id='" + cate_id + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", face='" + face + '\'' +
                    ", profiles='" + profiles + '\'' +
                    ", cateName='" + cateName + '\'' +
                    ", isPraise=" + isPraise +
                    ", snPraiseNum=" + snPraiseNum +
                    ", snComment='" + snComment + '\'' +
                    ", diandi_photo=" + diandi_photo +
                    ", gang_level_name='" + gang_level_name + '\'' +
                    ", closed=" + closed +
                    ", price_text2='" + price_text2 + '\'' +
                    ", award='" + award + '\'' +
                    ", begin_time=" + begin_time +
                    ", end_time=" + end_time +
                    ", classify=" + classify +
                    ", is_buy=" + is_buy +
                    ", price='" + price + '\'' +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }
}
