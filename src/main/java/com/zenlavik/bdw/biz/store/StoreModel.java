/*
 * Sends the ad-list and goods-list requests and routes their results to the presenter. The goods
 * page number is kept in page: a reset request asks for page 1, and every successful non-null
 * reply moves it forward, so the next non-reset call fetches the following page. A first page
 * replaces the list and later pages are appended. Each callback type is a single instance reused
 * for every request. Category lists from CateListModel are forwarded through onCateListLoaded.
 */
package com.zenlavik.bdw.biz.store;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.bean.goods.StoreGoodsBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.space.CateListModel;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

//商品页逻辑部分
public class StoreModel extends CateListModel<StorePresenter> {

    /**
     * The page sent with the next goods request. Example: reset sends 1, success makes it 2, then
     * loadGoods(false) sends 2.
     */
    private int page = 1;

    StoreModel(StorePresenter presenter) {
        super(presenter);
    }

    private final ResponseCallback<List<ShopBean.AdBean.AdListBean>> adCallback
            = new ResponseCallback<>(new AdListCallback());//广告回调


    /**
     * 获取广告列表
     */
    public void loadAds(String siteId, String cityId, String ext) {
        // Ad failures only show a toast (see AdListCallback), so the goods list is not affected.
        new MainApiClient(false).getService().
                getAdList(siteId, cityId, ext).
                enqueue(adCallback);
    }

    private final ResponseCallback<StoreGoodsBean> goodsCallback
            = new ResponseCallback<>(new GoodsListCallback());//商品列表回调

    /**
     * keyword is added only when it is non-empty. Every other parameter is sent even when it is
     * empty. The loading indicator shown here is hidden again in onFailed or onComplete.
     */
    public void loadGoods(int accountType, String keyword, String cityId, String areaId, String goodsCate,
                          String shopCate, String orderBy, String sort, boolean reset) {
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        requestUrlMaker.addParam("shop_cate", shopCate);
        if (!TextUtils.isEmpty(keyword)) requestUrlMaker.addParam("keyword", keyword);
        requestUrlMaker.addParam("order", orderBy);
        requestUrlMaker.addParam("sort", sort);
        requestUrlMaker.addParam("goods_cate", goodsCate);
        requestUrlMaker.addParam("city_id", cityId);
        requestUrlMaker.addParam("area_id", areaId);
        requestUrlMaker.addParam("account_type", accountType);
        // reset forces page 1. Otherwise the value left by the last successful reply is reused.
        page = reset ? 1 : page;
        requestUrlMaker.addParam("page", page);
        presenter.showLoading();
        new ApiClientFactory(false).getService().
                getGoodsList(requestUrlMaker.buildParams()).
                enqueue(goodsCallback);
    }


    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> category) {
        presenter.showCates(category);
    }

    private final class AdListCallback extends BaseResponseCallback<List<ShopBean.AdBean.AdListBean>> {
        @Override
        public void onSucceed(Call<ResponseBean<List<ShopBean.AdBean.AdListBean>>> call, ResponseCallback<List<ShopBean.AdBean.AdListBean>> callback, List<ShopBean.AdBean.AdListBean> data, String msg) {
            handleAds(call, callback, data, msg);
        }

        public void handleAds(Call<ResponseBean<List<ShopBean.AdBean.AdListBean>>> call,
                              ResponseCallback<List<ShopBean.AdBean.AdListBean>> callback,
                              List<ShopBean.AdBean.AdListBean> data, String msg) {
            presenter.showAds(data);
        }

        @Override
        public void onFailed(Call<ResponseBean<List<ShopBean.AdBean.AdListBean>>> call, ResponseCallback<List<ShopBean.AdBean.AdListBean>> callback, int errCode, String errMsg) {
            ToastUtils.showToast(errMsg);
        }
    }

    private final class GoodsListCallback extends BaseResponseCallback<StoreGoodsBean> {
        @Override
        public void onSucceed(Call<ResponseBean<StoreGoodsBean>> call, ResponseCallback<StoreGoodsBean> callback, StoreGoodsBean data, String msg) {
            handleGoods(call, callback, data, msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<StoreGoodsBean>> call, ResponseCallback<StoreGoodsBean> callback, int errCode, String errMsg) {
            // A failure leaves page unchanged, so load-more asks for the same page again.
            ToastUtils.showToast(errMsg);
            presenter.hideLoading();
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleGoods(Call<ResponseBean<StoreGoodsBean>> call, ResponseCallback<StoreGoodsBean> callback, StoreGoodsBean data, String msg) {
            // A null data object also leaves page unchanged.
            if (data != null) {
                boolean hasNextPage = data.hasNextPage(page);
                boolean isListEmpty = data.list == null || data.list.isEmpty();
                // An empty first page shows the empty state and still passes the possibly null
                // list to showPage.
                if (page == 1) {//第一页
                    if (isListEmpty) presenter.showEmpty();
                    presenter.showPage(data.list, hasNextPage);
                } else {//page不为1，表明是加载更多
                    // An empty later page ends load-more through hideRefresh before the empty
                    // append.
                    if (isListEmpty) presenter.hideRefresh();
                    presenter.appendPage(data.list, hasNextPage);
                }
                page++;//每次进来处理后就page加1
            }
        }
    }
}
