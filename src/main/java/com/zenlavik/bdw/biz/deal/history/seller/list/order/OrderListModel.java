/*
 * Builds and sends the order-list and ship requests for the presenter, and turns their responses
 * into presenter calls. It keeps the page counter: a refresh resets it to 1, and each handled
 * successful page moves it on by one, so a load-more call fetches the next page. The callbacks
 * compare page with 1 to tell the first page from later ones.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.order;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

class OrderListModel
        extends ResponseHandler<OrderListPresenter> {

    OrderListModel(OrderListPresenter presenter) {
        super(presenter);
    }

    @Override
    protected void onActionSucceed(Object arg) {
        // Drops the order from the view; sendOrder is the only request here that uses the
        // inherited callback.
        presenter.removeOrder();
    }

    public void loadOrders(boolean isRefresh, int orderStatus, int isToPay,
                           String keyword, long startTime, long endTime) {
        presenter.showLoading();

        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeShopId(true);
        if (isRefresh) {
            page = 1;
        }
        maker.addParam("page", page);
        maker.addParam("is_to_pay", isToPay);
        // Unset filters are left out: a negative status, an empty or null keyword, and times of 0
        // or less. isToPay and page are always sent.
        if (orderStatus >= 0) {
            maker.addParam("order_status", orderStatus);
        }
        if (!TextUtils.isEmpty(keyword)) {
            maker.addParam("keyword", keyword);
        }
        if (startTime > 0) {
            maker.addParam("start_time", startTime);
        }
        if (endTime > 0) {
            maker.addParam("end_time", endTime);
        }

        ApiService service = new ApiClientFactory(false).create();
        service.getOrderList(maker.buildParams()).enqueue(listCallback);
    }

    public void sendOrder(String orderId, String expressCompany, String trackingNumb) {
        presenter.showLoading();
        ApiService service = new ApiClientFactory(false).create();
        service.oneKeySendOrder(BaseApp.getShopId(), orderId, expressCompany, trackingNumb)
                .enqueue(callback);
    }

    private final ResponseCallback<HistoryOrderBean> listCallback
            = new ResponseCallback<>(new OrderListCallback());

    private final class OrderListCallback
            extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String message) {
            handleOrders(call, callback, (HistoryOrderBean) data, message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, int code, String message) {
            // An empty first page clears the list, while an empty later page only marks the end of
            // the data. page is not advanced, so a retry asks for the same page.
            if (page == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        public void handleOrders(Call<ResponseBean<HistoryOrderBean>> call,
                                 ResponseCallback<HistoryOrderBean> callback,
                                 HistoryOrderBean data, String message) {
            if (data == null) {
                return;
            }
            // hasNext is judged against the page just loaded, before page is advanced below.
            boolean hasNext = data.hasNextPage(page);
            boolean empty = data.data == null || data.data.isEmpty();
            // On page 1 an empty result still reaches showPage after showEmpty, with a null or
            // empty list.
            if (page == 1) {
                if (empty) {
                    presenter.showEmpty();
                }
                presenter.showPage(data.data, hasNext);
            } else {
                if (empty) {
                    presenter.hideRefresh();
                }
                presenter.appendPage(data.data, hasNext);
            }
            // Advanced only after a non-null response; a refresh, for example, loads page 1 and
            // leaves page at 2 for the next load-more.
            page++;
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String message) {
            // A first-page failure switches the whole screen to its error state, while a
            // later-page failure keeps the rows and reports through showError. page stays the same
            // either way.
            if (page == 1) {
                presenter.showMessage(message);
            } else {
                presenter.showError(message);
            }
        }
    }

    private int page = 1;
}
