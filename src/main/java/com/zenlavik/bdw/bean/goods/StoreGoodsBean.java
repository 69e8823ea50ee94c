/*
 * Carries a list of store goods entries, each a private-field bean with getters and setters for
 * id, cover, title, prices, counts and integral values. Price display goes through string builders
 * that put the currency sign first. Span builders wrap those strings and shrink the sign. The
 * snatch price follows the same path as mall_price.
 */
package com.zenlavik.bdw.bean.goods;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StoreGoodsBean extends BaseListBean {

    /**
     * Starts as an empty ArrayList, so getList returns an empty list rather than null until
     * setList replaces it. setList stores the caller's list itself without copying it.
     */
    public List<ListBean> list=new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String goods_id;
        private String cover;
        private String title;
        private String mall_price;
        private String create_time;
        private String views;
        private String sold_num;
        private String bdb_price;
        private int mianyi;
        //极币（积分）
        private String integral ;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getUse_integral() {
            return use_integral;
        }

        public void setUse_integral(String use_integral) {
            this.use_integral = use_integral;
        }

        private String use_integral ;
        private String snatch_price; //极速购价格


        public String getSnatch_price() {
            return snatch_price;
        }

        public void setSnatch_price(String snatch_price) {
            this.snatch_price = snatch_price;
        }



        public int getMianyi() {
            return mianyi;
        }

        public void setMianyi(int mianyi) {
            this.mianyi = mianyi;
        }

        public String getSold_num() {
            return sold_num;
        }

        public void setSold_num(String sold_num) {
            this.sold_num = sold_num;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMall_price() {
            return mall_price;
        }

        public void setMall_price(String mall_price) {
            this.mall_price = mall_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBdb_price() {
            return bdb_price;
        }

        public void setBdb_price(String bdb_price) {
            this.bdb_price = bdb_price;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        /**
         * Builds on getPriceStr and shrinks character 0, the currency sign, to 70% size. The range
         * 0 to 1 is always valid because the formatted string starts with the sign and a space.
         * For mall_price "9.90" the text is "¥ 9.90", with only "¥" reduced.
         * SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the span.
         */
        public Spannable getPriceSpan() {
            Spannable spannable = new SpannableString(getPriceStr());
            spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        /**
         * Inserts mall_price as it is, with no number parsing or rounding, so a null price yields
         * "¥ null" instead of throwing.
         */
        public String getPriceStr() {
            return String.format(Locale.getDefault(), "¥ %1$s", mall_price);
        }
        /**
         * Applies the same shrinking of the leading sign as getPriceSpan, using the snatch price
         * text.
         */
        public Spannable getSnatchPriceSpan() {
            Spannable spannable = new SpannableString(getSnatchPriceStr());
            spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        public String getSnatchPriceStr() {
            return String.format(Locale.getDefault(), "¥ %1$s", snatch_price);
        }
    }
}
