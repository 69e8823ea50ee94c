/*
 * Issues the suggest screen's network requests: a paged suggestion list, posting and deleting a
 * suggestion, and the ad list, plus categories through CateListModel. Each kind of request reuses
 * one ResponseCallback field, whose inner callback class reports results to the presenter. The
 * page field is shared between loadSuggestList and SuggestListCallback. It is reset to 1 on a new
 * search, sent with the request and advanced after each delivered page. So page == 1 decides
 * whether results replace or extend the list, and how empty and failed responses are shown.
 */
package com.zenlavik.bdw.suggest;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.suggest.SuggestBean;
import com.zenlavik.bdw.biz.personalspace.space.CateListModel;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

class SuggestModel extends CateListModel<SuggestPresenter> {
    /**
     * Starts at 1; only a response with a non-null body advances it.
     */
    private int page = 1;
    private final ResponseCallback<List<ShopBean.AdBean.AdListBean>> adListCallback = new ResponseCallback<>(new AdListCallback());
    private ResponseCallback<SuggestBean> suggestListCallback = new ResponseCallback<>(new SuggestListCallback());
    private ResponseCallback<Object> deleteCallback = new ResponseCallback<>(new DeleteCallback());
    private ResponseCallback<SingleFieldBean> postCallback = new ResponseCallback<>(new SingleFieldCallback());

    SuggestModel(SuggestPresenter presenter) {
        super(presenter);
    }

    /**
     * Hook from CateListModel: categories requested through its inherited loadCategories reach the
     * view via the presenter.
     */
    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> cateList) {
        presenter.showCateList(cateList);
    }

    public void loadSuggestList(String keyword, int typeId, String leftNavKey, String leftNavValue, boolean isNewSearch) {
        presenter.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        // The keyword parameter is sent only when non-empty.
        if(!TextUtils.isEmpty(keyword)) {
            maker.addParam("keyword", keyword);
        }
        // The left-nav pair wins over typeId: with key and value both non-empty, type_id is never
        // sent, and otherwise typeId is sent only when above 0. Example: ("k", "v", typeId 4)
        // sends k=v and no type_id.
        if(!TextUtils.isEmpty(leftNavKey) && !TextUtils.isEmpty(leftNavValue)){
            maker.addParam(leftNavKey,leftNavValue);
        }else if(typeId > 0){
            maker.addParam("type_id", typeId);
        }
        // A call that is not a new search reuses the page left by the last success, so calling
        // again before a response arrives requests the same page.
        page = isNewSearch ? 1 : page;
        maker.addParam("page", page);
        new MainApiClient(false).getService().getSuggestList(maker.buildParams()).enqueue(suggestListCallback);
    }

    /**
     * Sends content, id and toUserId with the stored token; the single field in the reply body
     * comes back through showPostResult as the sid.
     */
    public void postSuggest2(String content, String id, String toUserId){
        presenter.showLoading();
        new MainApiClient(false).getService()
                .postSuggest(BaseApp.getToken(),content,id, toUserId)
                .enqueue(postCallback);
    }

    /**
     * Success goes to onDeleteSucceeded, failure only to a toast.
     */
    public void deleteSuggest2(String id){
        presenter.showLoading();
        new MainApiClient(false).getService()
                .deleteSuggest(BaseApp.getToken(), id)
                .enqueue(deleteCallback);
    }

    /**
     * Unlike the other requests, no loading indicator is shown for ads.
     */
    public void loadAdList(String siteId, String cityId, String ext) {
        new MainApiClient(false).getService()
                .getAdList(siteId, cityId, ext)
                .enqueue(adListCallback);
    }

    private final class SuggestListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object obj, String message) {
            onSuggestListLoaded(call, callback, (SuggestBean) obj, message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        /**
         * On the first page a failure is shown as a message; on later pages it goes to showError.
         */
        @Override
        public void onFailed(Call call, ResponseCallback callback, int status, String message) {
            if (page == 1) {
                presenter.showMessage(message);
            }else {
                presenter.showError(message);
            }
        }

        @Override
        public void onEmpty(Call call, int status, String message) {
            // An empty first page shows the empty state; an empty later page only stops the
            // refresh indicator.
            if (page == 1) {
                presenter.showEmpty();
            }else {
                presenter.hideRefresh();
            }
        }

        public void onSuggestListLoaded(Call<ResponseBean<SuggestBean>> call, ResponseCallback<SuggestBean> callback, SuggestBean body, String message) {
            // A null body returns before page++, so the same page is requested next time.
            if (body == null) {
                return;
            }

            List<SuggestBean.DataBeanX> datas = body.data;
            boolean isEmpty = datas == null || datas.isEmpty();
            // Computed with the page just loaded, before the increment below.
            boolean hasNextPage = body.hasNextPage(page);

            // An empty page still falls through: after onEmpty it is passed on to showPage or
            // appendPage and page still advances.
            if(isEmpty){
                onEmpty(null,0,null);
            }

            if (page == 1) {
                presenter.showPage(datas, hasNextPage);
            }else {
                presenter.appendPage(datas, hasNextPage);
            }

            page++;
        }
    }

    private final class DeleteCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object body, String message) {
            presenter.onDeleteSucceeded();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int status, String message) {
            ToastUtils.showToast(message);
        }
    }

    private final class SingleFieldCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object obj, String message) {
            onPostSucceeded(call, callback, (SingleFieldBean) obj, message);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int status, String message) {
            ToastUtils.showToast(message);
        }

        public void onPostSucceeded(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> callback, SingleFieldBean body, String message) {
            // A null body sends nothing to the view.
            if(body != null) {
                presenter.showPostResult(body.getData());
            }
        }
    }

    private final class AdListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object obj, String msg) {
            // The raw Object is cast unchecked to the ad list type.
            onAdListLoaded(call, callback, (List<ShopBean.AdBean.AdListBean>) obj, msg);
        }

        /**
         * Ad failures are ignored, so the header simply keeps whatever banner it has.
         */
        @Override
        public void onFailed(Call call, ResponseCallback callback, int status, String message) {

        }

        public void onAdListLoaded(Call<ResponseBean<List<ShopBean.AdBean.AdListBean>>> call, ResponseCallback<List<ShopBean.AdBean.AdListBean>> callback, List<ShopBean.AdBean.AdListBean> adListBeen, String message) {
            if (presenter != null && adListBeen != null) {
                presenter.showAds(adListBeen);
            }
        }
    }
}
