/*
 * MVP contract for a shop fan list, shown through the paged-list view typed to
 * ShopFanListBean.ListBean.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.My.ShopFanListBean;

public interface ShopFanContract {
    interface ShopFanPresenter  extends ShopFanView {
    }

    interface ShopFanView  extends PagedListView<ShopFanListBean.ListBean> {
    }
}
