/*
 * Groups the view callbacks of the order list: the PagedListView page callbacks plus
 * onOrderRemoved.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;

interface HistoryContract {

    interface OrderListView extends PagedListView<HistoryOrderBean.DataBean> {
        void onOrderRemoved();
    }

    interface HistoryView extends OrderListView {

    }
}
