/*
 * Loads the album list one page at a time and reports each outcome to its presenter. loadAlbums
 * shows loading, can reset to the first page, and enqueues a request. A single shared callback
 * then handles every response. Only the latest request's responses are acted on. page advances
 * only after a non-null success, so the next call fetches the following page.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.space.AlbumBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class AlbumListModel {
    AlbumListPresenter presenter;
    /**
     * One callback instance serves every request, which is why each handler compares the call
     * against currentCall.
     */
    private final ResponseCallback<AlbumBean> callback = new ResponseCallback<>(new AlbumListCallback());
    /**
     * Page to request next; it starts at 1 and a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * The most recently enqueued request. Responses from any other request are ignored.
     */
    private Call currentCall;

    public AlbumListModel(AlbumListPresenter mPresenter) {
        this.presenter = mPresenter;
    }

    public void loadAlbums(String keywords, String userId, String cateId, boolean refreshPage){
        presenter.showLoading();
        if (refreshPage) {
            page = 1;
        }

        ApiService apiService = new ApiClient(false).getService();
        // The call is recorded before it is enqueued, so the callback can tell this request's
        // responses from an earlier one's.
        currentCall = apiService.getAlbumList(userId, "3", cateId, page);
        currentCall.enqueue(callback);
    }

    private final class AlbumListCallback extends BaseResponseCallback {

        @Override
        public void onSucceed(Call call, ResponseCallback response, Object data, String msg) {
            if (call != currentCall) {
                return;
            }
            handleAlbumResult(call, response, (AlbumBean) data, msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onEmpty(Call call, ResponseCallback response, int code, String msg) {
            if (call != currentCall) {
                return;
            }
            // An empty first page shows the empty state. An empty later page only stops the
            // refresh indicator, so the rows already loaded stay.
            if (page == 1) {
                presenter.showEmpty();
            } else {
                presenter.hideRefresh();
            }
        }

        //请求成功后处理列表数据
        public void handleAlbumResult(
                Call<ResponseBean<AlbumBean>> call,
                ResponseCallback<AlbumBean> response,
                AlbumBean data,
                String msg) {
            if (data != null) {
                // hasMore is computed before page is incremented, so it is judged against the page
                // just received.
                boolean hasMore = data.hasNextPage(page);

                // Page 1 replaces the list and later pages append. After page 1 succeeds, page
                // becomes 2, so the next non-refresh load appends page 2.
                if (page == 1) {
                    presenter.showPage(data.getData(), hasMore);
                } else {
                    presenter.appendPage(data.getData(), hasMore);
                }

                page += 1;
            }
        }

        //请求失败的处理
        @Override
        public void onFailed(Call call, ResponseCallback response, int code, String msg) {
            if (call != currentCall) {
                return;
            }
            // A failure on the first page goes to showMessage, and a failure on a later page goes
            // to showError.
            if (page == 1) {
                presenter.showMessage(msg);
            } else {
                presenter.showError(msg);
            }
        }
    }
}
