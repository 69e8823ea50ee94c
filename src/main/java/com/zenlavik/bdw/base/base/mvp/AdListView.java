/*
 * Callback a view implements to receive a list of ad entries to display.
 */
package com.zenlavik.bdw.base.base.mvp;

import com.zenlavik.bdw.bean.sh.ShopBean;

import java.util.List;

public interface AdListView {

    void showAds(List<ShopBean.AdBean.AdListBean> list);
}
