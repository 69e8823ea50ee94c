/*
 * Category record: id, name and ordering value, all kept as strings.
 */
package com.zenlavik.bdw.bean.goods;

public class GoodsCateBean {

    public String cate_id;
    public String cate_name;
    public String orderby;
}
