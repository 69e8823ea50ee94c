package com.zenlavik.bdw.bean.space;

/**
 * A sub-category of an idle category.
 */
public class IdleCateListBean {

    private String cate_id;
    private String cate_name;

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }
}
