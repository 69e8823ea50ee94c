/*
 * Loads shop categories and paged shop lists over the network and reports results to the
 * presenter. loadCategories shows cached categories at once if there are any, then asks the
 * server, passing the cached version; the server's reply is shown only when nothing was cached.
 * loadShops builds query parameters and enqueues a paged request, and every reply goes through one
 * shared callback. page and shopCall are shared between loadShops and that callback: page resets
 * to 1 on refresh and advances only after a reply from the latest call has been shown. The loading
 * flag stops category loading from hiding the spinner while a shop request is running.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.sh.ShopCateBean;
import com.zenlavik.bdw.cache.TempInfoCache;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import java.util.List;

import retrofit2.Call;

class ShopModel {
    private final ShopPresenter presenter;

    /**
     * A single callback instance serves every shop request, so stale replies are told apart by
     * comparing call with shopCall.
     */
    private final ResponseCallback<ShopBean> shopListCallback = new ResponseCallback<>(new ShopListCallback());

    /**
     * The most recently enqueued shop request. Results from earlier requests are not shown.
     */
    private Call<ResponseBean<ShopBean>> shopCall;

    /**
     * The next page to request, starting at 1; page 1 replaces the list and later pages are
     * appended.
     */
    private int page = 1;
    /**
     * True when categories came from the cache; the server reply then only updates the cache and
     * is not shown.
     */
    private boolean categoriesLoaded = false;
    private boolean loading = false;

    ShopModel(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadCategories(final int type) {
        ShopCateBean shopCate = TempInfoCache.getShopCate(BaseApp.instance, type);
        categoriesLoaded = shopCate != null;
        if (categoriesLoaded) mergeCategories(shopCate);
        if (!categoriesLoaded) presenter.showLoading();
        // When nothing is cached, version 0 is sent.
        int cacheVersion = shopCate != null ? shopCate.getVersion() : 0;
        ApiService service = new ApiClientFactory(false).create();
        service.getShopSpeCate(type, cacheVersion)
                .enqueue(new ResponseCallback<>(new BaseResponseCallback<ShopCateBean>() {
                    @Override
                    public void onSucceed(Call<ResponseBean<ShopCateBean>> call, ResponseCallback<ShopCateBean> callback, ShopCateBean data, String message) {
                        handleCategories(call, callback, data, message);
                    }

                    public void handleCategories(Call<ResponseBean<ShopCateBean>> call, ResponseCallback<ShopCateBean> callback, ShopCateBean data, String message) {
                        // The server data is cached even when a cached list is already shown, so
                        // the next call for this type picks it up.
                        TempInfoCache.saveShopCate(BaseApp.instance, type, data);
                        if (!categoriesLoaded) mergeCategories(data);
                    }

                    @Override
                    public void onFailed(Call<ResponseBean<ShopCateBean>> call, ResponseCallback<ShopCateBean> callback, int errno, String message) {

                    }

                    @Override
                    public void onComplete() {
                        // The spinner is hidden only if this method showed it (no cache) and no
                        // shop request is still loading, because both share the presenter's
                        // loading indicator.
                        if (!categoriesLoaded && !loading) presenter.hideLoading();
                    }
                }));
    }

    /**
     * Recursion flags every nested child as special, not only the top level.
     */
    private void markSpecial(List<ShopCateBean.SpeDataBean> beans) {
        for (ShopCateBean.SpeDataBean bean : beans) {
            bean.isSpec = true;
            if (bean.child != null) markSpecial(bean.child);
        }
    }

    /**
     * Mutates the bean's lists in place. Example: cate [A, B] and spe_data [S1, S2] become [全部, A,
     * B], then [S1, S2, 全部, A, B]. When cate is null nothing is shown, even if spe_data is
     * present.
     */
    private void mergeCategories(ShopCateBean shopCate) {
        if (shopCate != null) {
            final List<ShopCateBean.SpeDataBean> cate = shopCate.cate;
            final List<ShopCateBean.SpeDataBean> spe_data = shopCate.spe_data;
            if (cate != null) {
                ShopCateBean.SpeDataBean allCate = new ShopCateBean.SpeDataBean();
                allCate.cate_id = 0;
                allCate.cate_name = "全部";
                cate.add(0, allCate);
                if (spe_data != null) {
                    markSpecial(spe_data);
                    cate.addAll(0, spe_data);
                }
                presenter.showSpecialCategories(cate);
            }
        }
    }

    public void loadShops(String areaId, int type, int identityId, boolean isSpecial, String order, String key, boolean refresh) {
        RequestUrlMaker rm = new RequestUrlMaker();
        rm.setIncludeCityId(true);
        rm.addParam("type", type);
        rm.addParam("area_id", areaId == null ? "" : areaId);
        // The same id goes under spe_cate for special lists and under identity_id otherwise; a
        // value of 0 or less is sent as an empty string. Example: isSpecial true with identityId 5
        // sends spe_cate=5.
        rm.addParam(isSpecial ? "spe_cate" : "identity_id", identityId > 0 ? String.valueOf(identityId) : "");
        rm.addParam("order", order);
        if (!TextUtils.isEmpty(key)) rm.addParam("keyword", key);
        // The reset has to happen before page is added, or a refresh would request the old page.
        if (refresh) page = 1;
        rm.addParam("page", page);
        ApiService apiService = new ApiClientFactory(false).create();
        // Replacing shopCall makes replies from earlier requests fail the call == shopCall check;
        // the earlier request is not cancelled.
        shopCall = apiService.getShopList(rm.buildParams());
        shopCall.enqueue(shopListCallback);
        loading = true;
        presenter.showLoading();
    }

    private final class ShopListCallback extends BaseResponseCallback<ShopBean> {

        @Override
        public void onSucceed(Call<ResponseBean<ShopBean>> call, ResponseCallback<ShopBean> callback, ShopBean data, String message) {
            handleShops(call, callback, data, message);
        }

        @Override
        public void onComplete() {
            loading = false;
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call<ResponseBean<ShopBean>> call, int errno, String message) {
            // An empty first page shows the empty state; an empty later page only stops the
            // refresh indicator.
            if (page == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        public void handleShops(Call<ResponseBean<ShopBean>> call, ResponseCallback<ShopBean> callback, ShopBean data, String message) {
            // Null data and replies from older calls are ignored. page advances only here, so a
            // failed or empty reply leaves the same page to be requested again.
            if (data != null && call == shopCall) {
                if (page == 1 && data.ad != null) {
                    presenter.showAds(data.ad.adList);
                }
                // hasNextPage is asked with the page just loaded, before the increment.
                boolean hasNext = data.hasNextPage(page);
                if (page == 1) {
                    presenter.showPage(data.list, hasNext);
                } else {
                    presenter.appendPage(data.list, hasNext);
                }
                page++;
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<ShopBean>> call, ResponseCallback<ShopBean> callback, int errno, String message) {
            // A failure on the first page is shown as a message; a failure on a later page goes to
            // showError.
            if (page == 1) {
                presenter.showMessage(message);
            } else {
                presenter.showError(message);
            }
        }
    }
}
