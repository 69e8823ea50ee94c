/*
 * Builds each comment-list request from the goods id and the current page, queues it, and turns
 * the reply into presenter calls. Page one replaces the list or shows the empty or error state,
 * and later pages are appended or reported as list errors. The presenter's loading state starts in
 * requestComments() and ends in onComplete().
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.bean.comment.CommentListBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

/**
 * Loads paged comments for one goods id and reports to the presenter. page starts at 1, is reset
 * by a refresh and advances only after a non-null response.
 */
public class CommentModel implements ResponseCallback.OnResponseListener {
    private int page = 1;
    private CommentPresenter presenter;
    /**
     * One callback instance serves every request, so every reply comes back to this object.
     */
    private final ResponseCallback<CommentListBean> responseCallback = new ResponseCallback<>(this);

    CommentModel(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    public void requestComments(String goodsId, boolean isRefresh) {
        presenter.showLoading();
        // A refresh starts again from page one.
        page = isRefresh ? 1 : page;
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("goods_id", goodsId);
        // On load-more, page is still one past the last page that returned a body.
        urlMaker.addParam("page", page);
        ApiService service = new ApiClientFactory(false).getService();
        // The call is queued, so its reply arrives later through onSucceed(), onFailed() or
        // onComplete().
        service.getGoodsCommentList(urlMaker.buildParams()).enqueue(responseCallback);
    }

    @Override
    public void onSucceed(Call call, ResponseCallback responseCallback, Object bean, String message) {
        handleResponse(call, responseCallback, (CommentListBean) bean, message);
    }

    /**
     * An empty reply leads to no presenter call here.
     */
    @Override
    public void onEmpty(Call call, ResponseCallback responseCallback, int code, String message) {

    }

    @Override
    public void onComplete() {
        presenter.hideLoading();
    }

    public void handleResponse(Call<ResponseBean<CommentListBean>> call, ResponseCallback<CommentListBean> responseCallback, CommentListBean bean, String message) {
        if (bean != null) {
            boolean empty = bean.isListEmpty();
            // hasNextPage() is checked against the page just fetched, before the increment below.
            boolean hasMore = bean.hasNextPage(page);

            // page has not been advanced yet, so page == 1 means this reply is for a refresh or
            // the first load.
            if (page == 1) {
                if (empty) {
                    presenter.showEmpty();
                }
                presenter.showPage(bean.data, hasMore);
            } else {
                if (empty) {
                    // An empty later page turns off load-more; the empty data is still passed to
                    // appendPage() with hasMore.
                    presenter.hideRefresh();
                }
                presenter.appendPage(bean.data, hasMore);
            }
            // Example: a refresh fetches page 1, a good reply moves page to 2, and the next
            // load-more asks for page 2. After a failure, page stays where it is, so the same page
            // is requested again.
            page++;
        }
    }

    @Override
    public void onFailed(Call call, ResponseCallback responseCallback, int code, String message) {
        // A page-one failure goes to showMessage(); a failure on any later page goes to
        // showError().
        if (page == 1) {
            presenter.showMessage(message);
        } else {
            presenter.showError(message);
        }
    }
}
