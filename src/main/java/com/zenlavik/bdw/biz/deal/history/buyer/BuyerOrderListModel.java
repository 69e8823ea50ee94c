/*
 * Loads the buyer's order history one page at a time and sends cancel and confirm-receipt
 * requests, reporting each outcome to BuyerOrderListPresenter. loadOrderList sends a page request
 * through the shared orderCallback. Its OrderListCallback passes a successful page to
 * handleOrderPage. pageNum ties these together: a reload resets it to 1, each non-null page moves
 * it forward, and the empty and failure handlers compare it with 1 to choose between first-page
 * and later-page feedback.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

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

class BuyerOrderListModel extends ResponseHandler<BuyerOrderListPresenter> {

    private final ResponseCallback<HistoryOrderBean> orderCallback;
    /**
     * Next page to request, starting at 1; only a reload in loadOrderList resets it and only
     * handleOrderPage moves it forward.
     */
    private int pageNum;

    BuyerOrderListModel(BuyerOrderListPresenter presenter) {
        super(presenter);
        orderCallback = new ResponseCallback<>(new OrderListCallback());
        pageNum = 1;
    }

    @Override
    protected void onReload(Object data) {
        presenter.onOrderRemoved();
    }

    private final class OrderListCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String errMsg) {
            handleOrderPage(call, callback, (HistoryOrderBean) data, errMsg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, int errCode, String message) {
            // On page 1 an empty reply means there are no orders at all, so the empty state is
            // shown; on a later page it only means the list has ended, so just the refresh
            // indicator is stopped.
            if (pageNum == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errCode, String errMsg) {
            // A first-page failure goes to showMessage and a later-page failure goes to showError,
            // so the view can treat a failed first load differently from a failed load-more.
            if (pageNum == 1) {
                presenter.showMessage(errMsg);
            } else {
                presenter.showError(errMsg);
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void loadOrderList(boolean reload, int type) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);
        //不管是下拉还是上拉，pageNum都会增加，在绑定数据成功之后，pageNum会加1，
        //所以这里其实是“判断第一页”
        if (reload) {
            pageNum = 1;
        }
        // Example: after a reload and two successful pages pageNum is 3, so a call without reload
        // asks for page 3.
        maker.addParam("page", pageNum);
        maker.addParam("order_status", type);
        ApiService service = new ApiClientFactory(false).create();
        service.getUserOrderList(maker.buildParams()).enqueue(orderCallback);
    }

    public void handleOrderPage(Call<ResponseBean<HistoryOrderBean>> call,
                                ResponseCallback<HistoryOrderBean> callback, HistoryOrderBean
                                        orderPage, String errorMsg) {
        if (orderPage != null) {
            boolean hasNextPage = orderPage.hasNextPage(pageNum);
            boolean isEmptyData = orderPage.data == null || orderPage.data.isEmpty();
            if (pageNum == 1) {
                //如果是“第一页”，并且为空，那么将显示空状态
                if (isEmptyData) {
                    presenter.showEmpty();
                }
                //第一页“覆盖刷新”
                //（第一页没有上拉加载，所以第一页肯定是覆盖刷新的）
                presenter.showPage(orderPage.data, hasNextPage);
            } else {
                // On a later page an empty result stops the refresh, but appendPage is still
                // called with the empty or null list.
                if (isEmptyData) {
                    presenter.hideRefresh();
                }
                presenter.appendPage(orderPage.data, hasNextPage);
            }
            // Only a non-null reply moves the page forward, so after a null body the next
            // load-more asks for the same page again.
            pageNum++;
        }
    }

    /**
     * Cancel and confirm report through the base defaultCallback rather than orderCallback, so
     * they leave pageNum untouched.
     */
    public void cancelOrder2(String order_id) {
        presenter.showLoading();
        ApiService service = new ApiClientFactory(false).create();
        service.cancelOrder(BaseApp.getUserId(), order_id).enqueue(defaultCallback);
    }

    public void confirmOrder2(String order_id, String shop_id) {
        presenter.showLoading();
        ApiService service = new ApiClientFactory(false).create();
        service.confirmOrder(BaseApp.getUserId(), order_id, shop_id).enqueue(defaultCallback);
    }
}
