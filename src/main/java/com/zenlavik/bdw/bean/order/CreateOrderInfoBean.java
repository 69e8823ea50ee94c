/*
 * Holds a shop id and the goods entries for creating an order.
 */
package com.zenlavik.bdw.bean.order;

import java.util.List;

public class CreateOrderInfoBean {

    public int shop_id;
    public List<GoodsInfoBean> goods_info;

}
