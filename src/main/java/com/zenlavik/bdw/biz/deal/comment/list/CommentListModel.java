/*
 * Builds one comment-page request, sends it through Retrofit and routes the result back to the
 * presenter. The page value chooses both the request parameter and how a result is handled: page
 * one replaces the list or shows full-screen states, while later pages append or report through
 * the footer.
 */
package com.zenlavik.bdw.biz.deal.comment.list;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.bean.comment.CommentListBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

/**
 * Requests comment pages for one product. page starts at 1, is reset by a refresh and only advances
 * after a response with a non-null body.
 */
class CommentListModel implements ResponseCallback.OnResponseListener<CommentListBean>
{
    private final CommentListPresenter presenter;
    /**
     * One callback instance is reused for every request and reports back to this model.
     */
    private final ResponseCallback<CommentListBean> callback;

    private int page = 1;

    CommentListModel(CommentListPresenter presenter)
    {
        this.callback = new ResponseCallback<>(this);
        this.presenter = presenter;
    }

    public void requestComments(String goodsId, boolean isRefresh)
    {
        // Called for every request; the activity decides whether it is visible.
        presenter.showLoading();
        // A refresh starts again from page one.
        page = isRefresh ? 1 : page;
        RequestUrlMaker params = new RequestUrlMaker();
        params.addParam("goods_id", goodsId);
        params.addParam("page", page);
        ApiService service = new ApiClientFactory(false).create();
        Call call = service.getGoodsCommentList(params.buildParams());
        call.enqueue(callback);
    }

    @Override
    public void onComplete()
    {
        presenter.hideLoading();
    }

    @Override
    public void onSucceed(Call<ResponseBean<CommentListBean>> call, ResponseCallback<CommentListBean> callback, CommentListBean responseBody, String message)
    {
        handleResponse(call, callback, responseBody, message);
    }

    @Override
    public void onEmpty(Call<ResponseBean<CommentListBean>> call, ResponseCallback<CommentListBean> callback, int code, String message)
    {

    }

    @Override
    public void onFailed(Call<ResponseBean<CommentListBean>> call, ResponseCallback<CommentListBean> callback, int code, String message)
    {
        // page still holds the requested page here, because it only advances on success: a failed
        // first page gives the full-screen error, while a failed page 3 shows the footer error,
        // and the next load-more asks for page 3 again.
        if (page == 1)
        {
            presenter.showMessage(message);
        } else
        {
            presenter.showError(message);
        }
    }

    public void handleResponse(Call<ResponseBean<CommentListBean>> call, ResponseCallback<CommentListBean> callback, CommentListBean response, String message)
    {
        // A null body leaves page unchanged, so the same page is requested again next time.
        if (response == null) return;
        boolean listEmpty = response.isListEmpty();
        // Computed before the increment below, so it uses the page that was just requested.
        boolean hasNextPage = response.hasNextPage(page);

        if (page == 1)
        {
            if (listEmpty)
            {
                presenter.showEmpty();
            }
            // Called even when the list is empty, so the adapter's items are still replaced.
            presenter.showPage(response.data, hasNextPage);
        } else
        {
            if (listEmpty)
            {
                // An empty later page marks the end of data before the append.
                presenter.hideRefresh();
            }
            presenter.appendPage(response.data, hasNextPage);
        }

        // For example, a refresh requests page 1, success moves page to 2, and the next load-more
        // requests page 2.
        page++;
    }
}
