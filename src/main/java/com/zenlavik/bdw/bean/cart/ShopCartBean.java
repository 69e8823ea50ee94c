/*
 * Shopping-cart data: overall count and money, then per-shop groups of goods lines, each with its
 * own selection flag; display strings are built on demand with the default locale.
 */
package com.zenlavik.bdw.bean.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * 购物车
 */
public class ShopCartBean {

    public int total_num;
    public float total_money;
    public List<DataBean> data;

    public float getTotalPrice(){
        return total_money;
    }

    /**
     * Formats the argument, not total_money, to two decimals: 12.5f gives "合计: ¥ 12.50", with the
     * decimal separator following the default locale.
     */
    public String getTotalPrice(float totalPrice) {
        return String.format(Locale.getDefault(), "合计: ¥ %1$.2f", totalPrice);
    }

    public static class DataBean {

        public String shop_id;
        public String shop_name;
        public int    account_type;
        public List<GoodsInfoBean> goods_info;

        public static class GoodsInfoBean {

            public String         photo;
            public String         title;
            public int            cart_id;
            /**
             * Gson accepts either the "price" or the "mall_price" key for this field.
             */
            @SerializedName(value = "price",alternate = {"mall_price"})
            public String      price;
            public String         goods_id;
            public int            stock;
            public int            num;
            /**
             * Starts true, so items count as selected until setSelected(false) is called.
             */
            private boolean isSelected = true;

            public String getPrice() {
                // A null or non-numeric price throws from Float.valueOf; "9.9" yields "¥ 9.90".
                return String.format(Locale.getDefault(),"¥ %1$.2f",Float.valueOf(price));
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
