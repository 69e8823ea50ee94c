/*
 * Declares what the source unfold screen must offer: a paged list of SourceBean.ListBean, plus ads
 * and categories. The presenter interface repeats those methods so the model can report to the
 * presenter as if it were the view.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.source;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.SourceBean;

import java.util.List;

interface SourceUnfoldContract {
  interface SourceUnfoldView extends PagedListView<SourceBean.ListBean> {
    void showAds(List<ShopBean.AdBean.AdListBean> adListBeans);

    void showCategories(List<LibraryCateBean.CateListBean> cateList);
  }

  interface SourceUnfoldPresenterInterface extends SourceUnfoldView {
  }
}
