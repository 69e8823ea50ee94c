/*
 * Sends the goods list, delete, snatch take-down and edit-details requests, and turns each
 * response into calls on the held presenter. Every request first calls showLoading and then
 * enqueues a ResponseCallback. The goods list uses this object as its listener, while edit details
 * and snatch removal use inner callback classes that hide loading on completion. The page field
 * links requests to responses: loadGoodsList sends it, and onGoodsListLoaded reads it to decide
 * between replacing and appending rows before advancing it.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.goods;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.callback.ResponseHandler;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.bean.goods.ManageGoodsBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

class MyGoodsListPresenter extends ResponseHandler<GoodsListPresenter> implements ResponseCallback.OnResponseListener {

    private final ResponseCallback<GoodsEditDetails> editDetailsCallback=new ResponseCallback<>(new GoodsEditDetailsCallback());

    /**
     * Removes only the selected row instead of reloading the list.
     */
    @Override
    protected void onRemoveSucceed(Object bean) {
        presenter.removeSelectedGoods();
    }

    MyGoodsListPresenter(GoodsListPresenter presenter) {
        super(presenter);
    }

    /**
     * List responses come back to this object's onSucceed, onFailed and onComplete.
     */
    private final ResponseCallback<ManageGoodsBean> goodsListCallback=new ResponseCallback<>(this);
    private final ResponseCallback<Object> deleteSnatchCallback=new ResponseCallback<>(new DeleteSnatchCallback());

    /**
     * Next page to request, starting at 1. It moves forward only after a non-null list response,
     * so a failed page is requested again next time.
     */
    private int page=1;
    
    public void loadGoodsList(boolean firstPage){
        presenter.showLoading();
        RequestUrlMaker maker=new RequestUrlMaker();
        maker.setIncludeShopId(true);
        // Example: the first load sends 1 and success makes page 2; load more sends 2 and success
        // makes page 3; a refresh sends 1 again.
        page=firstPage?1:page;
        maker.addParam("page",page);
        // The request runs asynchronously; its result arrives on goodsListCallback, and onComplete
        // hides the loading shown above.
        new ApiClientFactory(false).createService().getGoddsList(maker.buildParams()).enqueue(goodsListCallback);
    }

    public void deleteGoods(String id){
        presenter.showLoading();
        RequestUrlMaker maker=new RequestUrlMaker();
        // An empty maker supplies only its base params; the goods id and current shop id go as
        // separate arguments, and the result is handled by the inherited deleteCallback.
        new ApiClientFactory(false).createService().delGoods(maker.buildParams(),id, BaseApp.getShopId()).enqueue(deleteCallback);
    }

    public void deleteSnatchGoods(String goodsId, String shopId) {
        presenter.showLoading();
        // The ids are passed directly with no built params; on success the screen reloads through
        // onSnatchDeleteSucceed.
        new ApiClientFactory(false).createService().delSnatchGoods(goodsId,shopId).enqueue(deleteSnatchCallback);
    }

    public void loadEditDetails(String id){
        presenter.showLoading();
        RequestUrlMaker maker=new RequestUrlMaker();
        // Unlike the list request, this one sets the user-id flag, and the shop id is added as an
        // ordinary param.
        maker.setIncludeUserId(true);
        maker.addParam("goods_id",id);
        maker.addParam("shop_id",BaseApp.getShopId());
        new ApiClientFactory(false).createService().getGoodsEditDetails(maker.buildParams()).enqueue(editDetailsCallback);
    }

    @Override
    public void onComplete() {
        presenter.hideLoading();
    }

    @Override
    public void onEmpty(Call call, ResponseCallback callback, int wrongCode, String msg) {

    }

    public void onGoodsListLoaded(Call<ResponseBean<ManageGoodsBean>> call, ResponseCallback<ManageGoodsBean> callback, ManageGoodsBean goodsBean, String msg){
        if (goodsBean!=null){
            // hasNextPage is checked against the page just loaded, before page++ below advances
            // it.
            boolean hasNextPage=goodsBean.hasNextPage(page);
            boolean isEmpty=goodsBean.list==null||goodsBean.list.isEmpty();
            // Page 1 replaces the rows, clearing them first when the result is empty. Later pages
            // append, and an empty later page also marks the end of the data.
            if (page==1){
                if (isEmpty)presenter.showEmpty();
                presenter.showPage(goodsBean.list,hasNextPage);
            }else{
                if (isEmpty)presenter.hideRefresh();
                presenter.appendPage(goodsBean.list,hasNextPage);
            }
            // Page advances only here, so a null body leaves it unchanged and the same page is
            // requested again.
            page++;
        }
    }

    @Override
    public void onSucceed(Call call, ResponseCallback callback, Object resultBean, String msg) {
        onGoodsListLoaded(call,callback, (ManageGoodsBean) resultBean,msg);
    }

    @Override
    public void onFailed(Call call, ResponseCallback callback, int failedCode, String msg) {
        // A failed first page, including a refresh, which resets page to 1, goes to the
        // full-screen error. A failed later page goes to showError and keeps the rows already
        // shown.
        if (page==1){
            presenter.showMessage(msg);
        }else presenter.showError(msg);
    }

    /**
     * Handles the edit-details response: a non-null result opens the edit page, a failure shows
     * its message as a toast, and completion hides loading.
     */
    private final class GoodsEditDetailsCallback extends BaseResponseCallback<GoodsEditDetails>{

        @Override
        public void onSucceed(Call<ResponseBean<GoodsEditDetails>> call, ResponseCallback<GoodsEditDetails> callback, GoodsEditDetails resultBean, String msg) {
            onEditDetailsLoaded(call,callback,resultBean,msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void onEditDetailsLoaded(Call<ResponseBean<GoodsEditDetails>> call, ResponseCallback<GoodsEditDetails> callback, GoodsEditDetails details, String msg) {
            if (details!=null){
                presenter.openEditPage(details);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int failedCode, String msg) {
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Handles the snatch removal response: success asks the screen to reload, failure shows a
     * toast, and completion hides loading.
     */
    private final class DeleteSnatchCallback extends BaseResponseCallback<Object>{


        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object resultBean, String msg) {
            presenter.onSnatchDeleteSucceed();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int failedCode, String msg) {
            ToastUtils.showToast(msg);
        }
    }
}
