/*
 * Defines the paged complaint-record view; the presenter contract reuses it so the loader reports
 * to the presenter as to a view.
 */
package com.zenlavik.bdw.biz.complain.details;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.complain.ComplainListBean;

interface ComplainListContract {
    interface ComplainListView extends PagedListView<ComplainListBean.DataBean> {
    }

    interface ComplainListPresenterContract extends ComplainListView {
    }
}
