/*
 * Declares the unfold screen's paged-list view, adding category, ad and praise-result callbacks;
 * Presenter extends the same interface so it can relay each call to the view.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.UnfoldBean;

import java.util.List;

public interface UnfoldContract {
    interface Presenter extends View2 {
    }

    interface View2 extends PagedListView<UnfoldBean.ListBean> {
        void showCategories(List<LibraryCateBean.CateListBean> cateListBeans);

        void showAds(List<ShopBean.AdBean.AdListBean> adListBeans);

        void onPraiseSucceed();
    }
}
