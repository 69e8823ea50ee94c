/*
 * Wraps a list of PersonalCenterItemBean entries passed in through the constructor.
 */
package com.zenlavik.bdw.bean.My;

import java.util.List;

public class PersonalCenterBean {

    private List<PersonalCenterItemBean> data;

    public PersonalCenterBean(List<PersonalCenterItemBean> data) {

        // Stores the given reference as is; no copy is made and null is accepted.
        this.data = data;
    }

    public List<PersonalCenterItemBean> getData() {
        return data;
    }

    public void setData(List<PersonalCenterItemBean> data) {
        this.data = data;
    }
}
