/*
 * Carries a list of goods entries, each with string fields for id, photo, price, counts and snatch
 * data, plus helpers that turn those fields into display text. Entries compare by goods_id alone.
 */
package com.zenlavik.bdw.bean.goods;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;
import java.util.Locale;

public class ManageGoodsBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String goods_id;
        public String photo;
        public String title;
        public String mall_price;//商品价格
        public String create_time;//商品创建时间
        public String views;//浏览量
        public String sold_num;//卖出数量
        public String num; //库存

        public String shop_id;

        public int is_snatch; //是否为极速购商品(用于显示标志)
        public String snatch_price; //极速购商品专用价格
        public String snatch_begin_time; //极速购商品开始时间
        public String snatch_end_time; //极速购商品结束时间

        /**
         * Two entries are equal when their goods_id strings match, or when both are null. Every
         * other field is ignored, and hashCode follows the same rule, giving 0 for a null id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ListBean listBean = (ListBean) o;

            return goods_id != null ? goods_id.equals(listBean.goods_id) : listBean.goods_id == null;
        }

        @Override
        public int hashCode() {
            return goods_id != null ? goods_id.hashCode() : 0;
        }

        public String getSoldNum() {
            return String.format(Locale.getDefault(), "销量:%1$s", sold_num);
        }

        /**
         * Parses mall_price as a float and prints it with two decimals after the currency sign and
         * a tab. For example, "12.5" becomes "¥\t12.50", or "12,50" under a comma-decimal default
         * locale. A null value throws NullPointerException, and non-numeric text throws
         * NumberFormatException.
         */
        public String getPrice() {
            return String.format(Locale.getDefault(), "¥\t%1$.2f", Float.valueOf(mall_price));
        }

        public String getNum() {
            return String.format(Locale.getDefault(), "库存:%1$s", num);
        }

        /**
         * Only the value 1 counts as snatch; 0 or any other number returns false.
         */
        public boolean isSnatch() {
            return is_snatch == 1;
        }
    }
}
