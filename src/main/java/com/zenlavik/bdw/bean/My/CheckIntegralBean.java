/*
 * Wraps a list of CheckIntegralDetailsBean entries alongside what BaseListBean provides.
 */
package com.zenlavik.bdw.bean.My;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

public class CheckIntegralBean extends BaseListBean {

    /**
     * Has no initializer, so getList returns null until the field is assigned.
     */
    public List<CheckIntegralDetailsBean> list;

    public List<CheckIntegralDetailsBean> getList() {
        return list;
    }

}
