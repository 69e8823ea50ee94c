/*
 * Defines the screen callbacks that OrderSettlePresenter drives on order confirmation. LoadingView
 * supplies the loading and message calls. OrderPageView adds no methods of its own.
 */
package com.zenlavik.bdw.biz.settle.order;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.bean.order.OrderInfoBean;
import com.zenlavik.bdw.bean.order.OrderSucceedBean;

/**
 * 订单结算功能契约类
 * {@link OrderSettlePresenter}
 */
interface OrderContract {

    interface OrderView extends LoadingView {
        void showOrderInfo(OrderInfoBean orderInfoBean);

        void showAddress(AddressDetailBean detailBean);

        void showSucceed(OrderSucceedBean successBean);

        void setRemark(String remark);
    }

    interface OrderPageView extends OrderView {
    }
}
