/*
 * Receives a row's stored bean when the whole row, its author text or its head image is tapped.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import com.zenlavik.bdw.bean.space.UnfoldBean;

public interface UnfoldItemListener {

    void onItemClick(UnfoldBean.ListBean bean);
    void onProfileClick(UnfoldBean.ListBean bean);

}
