/*
 * Holds one category's numeric id and display name; ShopCateBean.SpeDataBean extends it.
 */
package com.zenlavik.bdw.bean.sh;

public class CategoryBean {

    public int cate_id;
    public String cate_name;

}
