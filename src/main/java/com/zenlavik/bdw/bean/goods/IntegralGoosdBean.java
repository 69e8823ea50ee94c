package com.zenlavik.bdw.bean.goods;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of goods that can be bought partly with points.
 */
public class IntegralGoosdBean {

    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    /**
     * use_integral points take exchange yuan off the price. photo may hold several comma-separated
     * images.
     */
    public static class ListBean {

        private String goods_id;
        private String title;
        private String photo;
        private String mall_price;
        private String use_integral;
        private String exchange;
        private String sold_num;

        public String getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMall_price() {
            return mall_price;
        }

        public String getUse_integral() {
            return use_integral;
        }

        public String getExchange() {
            return exchange;
        }

        public String getSold_num() {
            return sold_num;
        }
    }
}
