/*
 * Declares the suggest screen's view callbacks on top of the paged-list and ad-list ones; the
 * presenter interface extends the view one, so the presenter exposes and relays the same calls.
 */
package com.zenlavik.bdw.suggest;

import com.zenlavik.bdw.base.base.mvp.AdListView;
import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.suggest.SuggestBean;

import java.util.List;

interface SuggestContract {

    interface ContractPresenter extends ContractView {
    }

    interface ContractView extends PagedListView<SuggestBean.DataBeanX>, AdListView {

        void showCateList(List<LibraryCateBean.CateListBean> cateList);

        void showPostResult(String sid);

        void onDeleteSucceeded();
    }

}
