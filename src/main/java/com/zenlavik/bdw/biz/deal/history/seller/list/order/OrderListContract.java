/*
 * Presenter extends View2, so the presenter offers the same page, error and removeOrder callbacks
 * as the view and can relay them from the model.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.order;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;

interface OrderListContract {
    interface Presenter extends View2 {
    }

    interface View2 extends PagedListView<HistoryOrderBean.DataBean> {
        void removeOrder();
    }
}
