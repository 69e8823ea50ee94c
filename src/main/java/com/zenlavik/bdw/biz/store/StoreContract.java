/*
 * Defines what a goods-list view implements: the paging callbacks of PagedListView plus showAds
 * and showCates. StoreFullView adds nothing to StoreDataView.
 */
package com.zenlavik.bdw.biz.store;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

public interface StoreContract {
    interface StoreFullView extends StoreDataView {

    }

    interface StoreDataView extends PagedListView {
        void showAds(List<ShopBean.AdBean.AdListBean> ads);

        void showCates(List<LibraryCateBean.CateListBean> category);
    }
}
