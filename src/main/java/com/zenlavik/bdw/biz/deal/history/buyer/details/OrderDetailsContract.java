/*
 * Declares the view contract for the order detail screen: loading feedback, plus showing an order
 * and closing the page.
 */
package com.zenlavik.bdw.biz.deal.history.buyer.details;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;

interface OrderDetailsContract{

    interface OrderDetailsFullView extends OrderDetailsView {

    }

    interface OrderDetailsView extends LoadingView {
        void showOrder(HistoryOrderBean.DataBean order);

        void closePage();
    }

}
