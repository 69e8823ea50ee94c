/*
 * Holds one goods entry: cart row, goods id, quantity and price text.
 */
package com.zenlavik.bdw.bean.order;

public class GoodsInfoBean {

    public int cart_id;
    public int goods_id;
    public int num;
    public String price;
}
