/*
 * Requests the source list page by page and passes results to the presenter. Categories come
 * through the CateListModel base and are forwarded to showCategories. currentPage is shared by the
 * request and the callback. A refresh resets it to 1, and each handled non-null response
 * increments it, so the next call without refresh asks for the following page.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.source;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.SourceBean;
import com.zenlavik.bdw.biz.personalspace.space.CateListModel;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 找货展开页面的数据层
 */

class SourceUnfoldModel extends CateListModel<SourceUnfoldPresenter> {
    /**
     * Only a refresh sets this to 1. Otherwise it keeps what the last handled response left,
     * starting from the int default of 0.
     */
    private int currentPage;
    /**
     * One callback is built once and reused for every enqueue. Overlapping requests therefore
     * share it and currentPage.
     */
    private final ResponseCallback<SourceBean> callback;

    SourceUnfoldModel(SourceUnfoldPresenter presenter) {
        super(presenter);
        callback = new ResponseCallback<>(new SourceResponseCallback());
    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> cateList) {
        presenter.showCategories(cateList);
    }

    public void requestSourceList(String spaceType, int accountType, final String cityId, String areaId, String cateId,
            String order, String keyword, boolean refresh) {
        // 拼接请求路由
        RequestUrlMaker routerBuilder = new RequestUrlMaker();
        routerBuilder.setIncludeCityId(true);
        // accountType is sent under both account_type and type.
        routerBuilder.addParam("account_type", accountType);
        routerBuilder.addParam("type", accountType);
        routerBuilder.addParam("city_id", cityId);

        routerBuilder.addParam("area_id", areaId);
        routerBuilder.addParam("cate_id", cateId);
        routerBuilder.addParam("order", order);
        if (!TextUtils.isEmpty(keyword)) {
            routerBuilder.addParam("keyword", keyword);
        }
        // Example: after pages 1 and 2 are handled, currentPage is 3. A refresh sends 1, and any
        // other call sends 3.
        currentPage = refresh ? 1 : currentPage;
        routerBuilder.addParam("page", currentPage);

        // The matching hideLoading comes from the callback's onComplete.
        presenter.showLoading();
        ApiClient client = new ApiClient(false);
        client.getService().getSourceList(routerBuilder.buildParams()).enqueue(callback);
    }

    final private class SourceResponseCallback extends BaseResponseCallback<SourceBean> {

        @Override
        public void onSucceed(Call<ResponseBean<SourceBean>> call,
                ResponseCallback<SourceBean> responseCallback, SourceBean data, String resp) {
            handleResponse(call, responseCallback, data, resp);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, int statusCode, String resp) {
            // An empty first page shows the empty state. For later pages only the refresh
            // indicator is stopped.
            if (currentPage == 1)
                presenter.showEmpty();
            else presenter.hideRefresh();
        }

        @Override
        public void onFailed(Call call, ResponseCallback failedCallback, int statusCode, String resp) {
            // The server response text is shown with showMessage on page 1 and with showError on
            // later pages.
            if (currentPage == 1)
                presenter.showMessage(resp);
            else presenter.showError(resp);
        }

        public void handleResponse(Call<ResponseBean<SourceBean>> call,
                ResponseCallback<SourceBean> responseCallback,
                SourceBean data, String resp) {
            // A null body returns before the increment, so the next call asks for the same page
            // again.
            if (data == null)
                return;

            // Ads are pushed only when the list is non-empty. Otherwise the ads already shown are
            // left as they are.
            if (data.ad != null && data.ad.adList != null && !data.ad.adList.isEmpty())
                presenter.showAds(data.ad.adList);

            boolean empty = data.list == null || data.list.isEmpty();
            if (empty) {
                // After reporting empty, the code still falls through to showPage or appendPage
                // with the empty or null list, and the page still increments.
                onEmpty(null, 0, resp);
            }
            // hasNextPage is judged on the page just loaded, before the increment.
            boolean hasmore = data.hasNextPage(currentPage);
            if (currentPage == 1) {
                presenter.showPage(data.list, hasmore);
            } else {
                presenter.appendPage(data.list, hasmore);
            }
            // Example: page 1 is shown, then currentPage becomes 2 for the next load-more call.
            currentPage++;
        }
    }
}
