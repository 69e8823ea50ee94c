/*
 * Defines the shop list contract: the view shows paged shop entries, special categories and ads,
 * and the presenter takes the same calls so it can relay them.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.sh.ShopCateBean;

import java.util.List;

public interface ShopContract {
    interface View extends PagedListView<ShopBean.ListBean> {
        void showSpecialCategories(List<ShopCateBean.SpeDataBean> list);

        void showAds(List<ShopBean.AdBean.AdListBean> list);
    }

    interface Presenter extends View {
    }
}
