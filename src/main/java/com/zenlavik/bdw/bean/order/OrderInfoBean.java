/*
 * Holds an order preview grouped by shop and writes its count and totals into text views.
 * setTotalPrice either shows the stored total_money, or, when not from the cart, sums each goods
 * row's price times num. The String overload subtracts each row's icc times integral, where icc is
 * set through setPercent. Goods rows also answer stock and integral limits. isEmpty looks only at
 * the first goods row of the first shop that has any.
 */
package com.zenlavik.bdw.bean.order;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.RichTextUtils;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;
import java.util.Locale;

public class OrderInfoBean {
    public int total_num;
    public double total_money;
    public List<DataBean> data;

    /**
     * For total_num 12 the text has the unit character at index 3, so themeRichText gets 1 and 3,
     * which bracket the digits.
     */
    public void setNum(TextView view) {
        String format = String.format(Locale.getDefault(), "共%1$d件", total_num);
        view.setText(format);
        RichTextUtils.themeRichText(view, 1, format.indexOf("件"));
    }

    public void setTotalPrice(TextView view, boolean fromCart) {
        // Starts from the stored total, which only the cart path keeps.
        double price = total_money;
        if (fromCart) {
            price *= 1;
        } else {
            // total_money already holds the previewed counts, so the rows' current counts and
            // prices give the total instead of multiplying it by total_num again.
            price = 0;
            // A null data or goods_info list counts as empty and adds nothing.
            int size = data != null ? data.size() : 0;
            for (int i = 0; i < size; i++) {
                DataBean dataBean = data.get(i);
                int size1 = dataBean.goods_info != null ? dataBean.goods_info.size() : 0;
                for (int j = 0; j < size1; j++) {
                    DataBean.GoodsInfoBean infoBean = dataBean.goods_info.get(j);
                    // price must be numeric text; for example, price 9.9 with num 3 adds about
                    // 29.7.
                    price += Double.valueOf(infoBean.price) * infoBean.num;
                }
            }
        }
        // Clamps to zero so this method never shows a negative total.
        if (price < 0) {
            price = 0;
        }
        RichTextUtils.colorRichText(view,
                String.format(Locale.getDefault(), "合计:\t¥\t%1$.2f", price),
                R.color.textColor_666666);
    }

    // Deducts the value of the used integral from the total when a value is given
    public void setTotalPrice(String value, TextView view) {
        // value only switches the deduction on and its text is not read; when value is null or
        // empty the deduction stays 0 and total_money is shown.
        double useInterger = 0;
        if (!TextUtils.isEmpty(value)) {
            int size = data != null ? data.size() : 0;
            for (int i = 0; i < size; i++) {
                DataBean dataBean = data.get(i);
                int size1 = dataBean.goods_info != null ? dataBean.goods_info.size() : 0;
                for (int j = 0; j < size1; j++) {
                    DataBean.GoodsInfoBean infoBean = dataBean.goods_info.get(j);
                    // icc must be numeric text here; for example, icc 0.01 with integral 200
                    // deducts about 2.
                    useInterger += (double) Float.valueOf(infoBean.icc) * infoBean.integral;
                }
            }
        }
        // For example, total_money 50 minus 2 shows 48.00, and a deduction larger than the total
        // shows 0.00.
        double price = total_money - useInterger;
        if (price < 0) price = 0;
        RichTextUtils.colorRichText(view,
                String.format(Locale.getDefault(), "合计:\t¥\t%1$.2f", price),
                R.color.textColor_666666);
    }


    /**
     * Returns at the first shop with goods, using only whether that first row's stock is 0, and
     * checks no later rows. A null data, or all shops empty, returns true.
     */
    public boolean isEmpty() {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                DataBean dataBean = data.get(i);
                if (!dataBean.goods_info.isEmpty()) {
                    return dataBean.goods_info.get(0).stock == 0;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * One shop's part of the preview; account_type is an int here, not text as in
     * HistoryOrderBean.
     */
    public static class DataBean {

        public String shop_id;
        public String shop_name;
        public int account_type;
        public List<GoodsInfoBean> goods_info;

        public static class GoodsInfoBean {


            public String goods_id;
            public String title;
            public String photo;
            public int num;
            public int cart_id;
            public int stock;
            public String use_integral;
            public int integral;
            public String icc;
            /**
             * Gson fills this from either a price or a mall_price key, so both payload shapes land
             * in one field.
             */
            @SerializedName(value = "price", alternate = {"mall_price"})
            public String price;
            public double coin;

            /**
             * True once count reaches stock; for example, with stock 5 a count of 4 gives false
             * and 5 gives true.
             */
            public boolean isOverStock(int count) {
                return count >= stock;
            }

            public String getPrice() {
                return String.format(Locale.getDefault(), "¥ %1$.2f", Float.valueOf(price));
            }

            public String getNum() {
                return String.format(Locale.getDefault(), "x %1$d", num);
            }

            public String getIntegralStr() {
                // Shows the cap only when use_integral converts to a positive number.
                return canUseIntegral() ? StringUtils.format("最多可使用%1$d积分", getMaxIntegral()) : null;
            }

            public boolean canUseIntegral() {
                return StringUtils.convert2Int(use_integral) > 0;
            }

            public int getMaxIntegral() {
                // Per-unit limit times quantity; for example, use_integral 50 with num 3 allows
                // 150.
                return StringUtils.convert2Int(use_integral) * num;
            }

            /**
             * The stored text is what hasPercent checks and what the String setTotalPrice parses
             * as a number.
             */
            public void setPercent(String percent) {
                this.icc = percent;
            }

            public boolean hasPercent() {
                return !TextUtils.isEmpty(this.icc);
            }
        }
    }
}
