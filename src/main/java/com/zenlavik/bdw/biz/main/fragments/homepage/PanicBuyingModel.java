/*
 * Loads a shop's panic buying goods page by page and routes each result to the presenter.
 * loadPanicBuying shows loading and requests the current pageNum. PanicBuyingCallback picks
 * showPage, appendPage, showEmpty or hideRefresh from the page number and whether the list is
 * empty, then advances pageNum.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.space.ShopGoodsBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class PanicBuyingModel
{
    PanicBuyingPresenter presenter;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented only after a response with
     * a non-null list, so a failed load asks for the same page again.
     */
    public int pageNum = 1;
    private final ResponseCallback<ShopGoodsBean> panicBuyingCallback = new ResponseCallback<>(new PanicBuyingCallback());

    public PanicBuyingModel(PanicBuyingPresenter presenter)
    {
        this.presenter = presenter;
    }

    public void loadPanicBuying(String shopId, int status, boolean isRefresh)
    {
        presenter.showLoading();
        pageNum = isRefresh ? 1 : pageNum;
        new ApiClientFactory(false).getService()
                .getPanicBuying(shopId, "" + status, pageNum)
                .enqueue(panicBuyingCallback);
    }

    private final class PanicBuyingCallback extends BaseResponseCallback<ShopGoodsBean>
    {
        @Override
        public void onSucceed(Call<ResponseBean<ShopGoodsBean>> call, ResponseCallback<ShopGoodsBean> callback, ShopGoodsBean response, String msg) {
            handleGoodsResult(call, callback, response, msg);
        }

        public void handleGoodsResult(Call<ResponseBean<ShopGoodsBean>> call, ResponseCallback<ShopGoodsBean> callback, ShopGoodsBean response, String msg)
        {
            // Example: a refresh returns 10 items, so page 1 is shown and pageNum becomes 2; a
            // later empty page 2 only stops the refresh indicator, yet pageNum still moves to 3.
            if (response != null && response.list != null) {
                boolean isEmpty = response.list.isEmpty();
                boolean hasNextPage = response.hasNextPage(pageNum);
                if (pageNum == 1) {
                    if (isEmpty) presenter.showEmpty();
                    else presenter.showPage(response.list, hasNextPage);
                } else {
                    if (isEmpty) presenter.hideRefresh();
                    else presenter.appendPage(response.list, hasNextPage);
                }
                pageNum++;
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<ShopGoodsBean>> call, ResponseCallback<ShopGoodsBean> callback, int httpCode, String message)
        {
            // A failure on the first page shows a message, while a failure on a later page goes to
            // showError.
            if (pageNum == 1) presenter.showMessage(message);
            else presenter.showError(message);
        }

        @Override
        public void onComplete()
        {
            presenter.hideLoading();
        }
    }
}
