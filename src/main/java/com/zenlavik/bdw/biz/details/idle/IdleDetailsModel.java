/*
 * Drives the requests behind an idle item's detail screen. Before it sends a request, each public
 * action shows a loading state on the presenter, except that loadList shows it only when it
 * actually sends. The action then hands a reusable ResponseCallback to an abstract request method
 * implemented by a subclass. The inner callback classes turn success, failure, empty and
 * completion into presenter calls. The list and comment callbacks share the page counter and the
 * selectFirstItem and noMoreData flags, so the outcome of one affects what the next loadList sends
 * and shows.
 */
package com.zenlavik.bdw.biz.details.idle;

import android.text.TextUtils;
import android.util.Log;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.details.IdleDetailBean;
import com.zenlavik.bdw.bean.space.details.IdleListBean;
import com.zenlavik.bdw.biz.publish.idle.IdleEditInfo;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.NetworkUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class IdleDetailsModel {
    /**
     * Next page number to request: it starts at 1 and is reset to 1 by a refresh or by the comment
     * failure path. It goes up by one after each non-empty list response. Example: a refresh sends
     * page 1, the response is shown and page becomes 2, so the next plain loadList sends "2".
     */
    protected int page = 1;
    /**
     * When true, the next non-empty list response shows only its first item through
     * showComments(item, true) instead of appending a page. It is set by the comment failure path
     * and cleared as soon as it is used.
     */
    private boolean selectFirstItem = false;
    /**
     * Once set, loadList returns early for next-page calls. A refresh and the comment failure
     * path in IdleItemCallback clear it.
     */
    private boolean noMoreData = false;
    /**
     * Target of every callback; the model itself never checks whether a view is attached and
     * leaves that to the presenter.
     */
    public IdleDetailPresenter presenter;

    public IdleDetailsModel(IdleDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each callback is created once and reused for every request of its kind, so the inner classes
     * read and update the model's shared fields rather than per-request state.
     */
    private ResponseCallback<IdleDetailBean> detailCallback = new ResponseCallback<>(new IdleDetailCallback());

    /**
     * showDetailLoading is sent to the presenter before the request goes out. The detail callback's
     * onComplete later calls hideDetailLoading.
     */
    public void loadDetail(String userId, String lifeId) {
        presenter.showDetailLoading();
        requestDetail(userId, lifeId, detailCallback);
    }

    private final ResponseCallback<IdleListBean> listCallback = new ResponseCallback<>(new IdleListCallback());

    public void loadList(String idleId, boolean refresh) {
        // A refresh clears noMoreData first, so refresh=true always gets past this check.
        if (refresh)
            noMoreData = false;
        if (noMoreData)
            return;
        // Only a refresh moves page here; a plain call resends the current value, which the list
        // callback has already advanced past the last page shown.
        page = refresh ? 1 : page;
        presenter.showLoading();
        // The page goes out as a decimal string, e.g. 3 becomes "3".
        requestList(idleId, page + "", listCallback);
    }

    private final ResponseCallback<Object> praiseCallback = new ResponseCallback<>(new PraiseCallback());

    public void doPraise(int idleId, int userId) {
        presenter.showLoading();
        // PraiseCallback chooses its branch from this tag, so the tag must be set before the
        // request goes out.
        praiseCallback.setTag("tag_do_praise");
        requestPraise(idleId, userId, praiseCallback);
    }

    private final ResponseCallback<IdleListBean.DataBean> itemCallback = new ResponseCallback<>(new IdleItemCallback());

    public void sendComment(int userId, String postId, String replyCommentId, String content) {
        presenter.showLoading();
        requestComment(userId, postId, replyCommentId, content, itemCallback);
    }

    private final ResponseCallback<IdleEditInfo> publishCallback = new ResponseCallback<>(new IdlePublishCallback());

    public void loadEditInfo(String lifeId, String userId) {
        presenter.showLoading();
        requestEditInfo(lifeId, userId, publishCallback);
    }

    private final class IdleItemCallback extends BaseResponseCallback<IdleListBean.DataBean> {

        @Override
        public void onSucceed(Call<ResponseBean<IdleListBean.DataBean>> call, final ResponseCallback<IdleListBean.DataBean> responseCallback, IdleListBean.DataBean data, String msg) {
            handleItem(call, responseCallback, data, msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<IdleListBean.DataBean>> call, ResponseCallback<IdleListBean.DataBean> responseCallback, int errorCode, String errorMsg) {
            // Error code 0 while the device is online leads to a reset rather than an error toast.
            // The list rewinds to page 1, the next list response will select its first item, and
            // the view receives a null item. Any other code, or no connection, hides the spinner
            // and toasts the error text.
            if (errorCode == 0 && NetworkUtils.isConnected(BaseApp.instance)) {
                page = 1;
                selectFirstItem = true;
                noMoreData = false;
                presenter.showComments(null, false);
            } else {
                presenter.hideLoading();
                ToastUtils.showToast(errorMsg);
            }
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleItem(Call<ResponseBean<IdleListBean.DataBean>> call, final ResponseCallback<IdleListBean.DataBean> responseCallback, IdleListBean.DataBean data, String msg) {
            // A successful comment hides the spinner, shows the server message and hands the
            // returned item to the view with isFirst=false.
            presenter.hideLoading();
            ToastUtils.showToast(msg);
            presenter.showComments(data, false);
        }
    }

    private final class IdleListCallback extends BaseResponseCallback<IdleListBean> {

        @Override
        public void onSucceed(Call<ResponseBean<IdleListBean>> call, final ResponseCallback<IdleListBean> responseCallback, IdleListBean data, String msg) {
            handleList(call, responseCallback, data, msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<IdleListBean>> call, ResponseCallback<IdleListBean> responseCallback, int errorCode, String errorMsg) {
            // Only the error is reported; page is left unchanged, so a retry requests the same
            // page again.
            presenter.showError(errorMsg);
        }

        @Override
        public void onEmpty(Call<ResponseBean<IdleListBean>> call, int errorCode, String msg) {
            // An empty first page marks the list exhausted, so later non-refresh loads stop early;
            // an empty later page only calls hideRefresh.
            if (page == 1) {
                noMoreData = true;
            } else {
                presenter.hideRefresh();
            }
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handleList(Call<ResponseBean<IdleListBean>> call, final ResponseCallback<IdleListBean> responseCallback, IdleListBean data, String msg) {
            // Null data, a null list and an empty list all go through the empty path, and page is
            // not advanced.
            if (data == null || data.getList() == null || data.getList().isEmpty()) {
                onEmpty(null, 0, null);
                return;
            }
            // hasNextPage is asked with the page that was just loaded, before page is incremented
            // below.
            boolean hasNext = data.hasNextPage(page);
            if (!data.getList().isEmpty()) {
                if (selectFirstItem) {
                    selectFirstItem = false;
                    IdleListBean.DataBean itemData = data.getList().get(0);
                    presenter.showComments(itemData, true);
                } else {
                    List<Object> list = new ArrayList<>();
                    list.addAll(data.getList());
                    presenter.appendPage(list, hasNext);
                }
            }
            // Because page only advances here, failed or empty responses leave it where it was.
            page++;
        }
    }

    private final class PraiseCallback extends BaseResponseCallback<Object> {

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, final ResponseCallback<Object> responseCallback, Object data, String msg) {
            // String.valueOf turns a null message into the text "null", so the equals call below
            // never receives null.
            String msg2 = String.valueOf(msg);
            // A tag that matches neither value produces no view update; onComplete still hides the
            // spinner.
            if (TextUtils.equals("tag_do_praise", responseCallback.getTag().toString())) {
                Log.e("DetailsModel", "onSucceed: " + msg2);
                // Success is decided by an exact match of the server message with a fixed text: a
                // match means the item is now praised, and any other message means it is
                // unpraised.
                if (msg2.equals("点赞成功")) {
                    presenter.showPraiseSucceeded();
                } else {
                    presenter.showUnpraised();
                }
            } else if (TextUtils.equals("tag_do_comment_praise", responseCallback.getTag().toString())) {
                presenter.showNoData();
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, int errorCode, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }

        @Override
        public void onEmpty(Call<ResponseBean<Object>> call, int errorCode, String msg) {
            ToastUtils.showToast(msg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }
    }

    private final class IdlePublishCallback extends BaseResponseCallback<IdleEditInfo> {

        @Override
        public void onSucceed(Call<ResponseBean<IdleEditInfo>> call, final ResponseCallback<IdleEditInfo> responseCallback, IdleEditInfo data, String msg) {
            handlePublished(call, responseCallback, data, msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<IdleEditInfo>> call, ResponseCallback<IdleEditInfo> responseCallback, int errorCode, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        public void handlePublished(Call<ResponseBean<IdleEditInfo>> call, final ResponseCallback<IdleEditInfo> responseCallback, IdleEditInfo data, String msg) {
            // A null payload is ignored without a message; onComplete still hides the spinner.
            if (data != null)
                presenter.showPublish(data);
        }
    }

    private final class IdleDetailCallback extends BaseResponseCallback<IdleDetailBean> {

        @Override
        public void onSucceed(Call<ResponseBean<IdleDetailBean>> call, final ResponseCallback<IdleDetailBean> responseCallback, IdleDetailBean data, String msg) {
            handleDetail(call, responseCallback, data, msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<IdleDetailBean>> call, ResponseCallback<IdleDetailBean> responseCallback, int errorCode, String errorMsg) {
            // A failure is shown twice: once as a toast and once through the presenter's message
            // channel.
            ToastUtils.showToast(errorMsg);
            presenter.showMessage(errorMsg);
        }

        @Override
        public void onEmpty(Call<ResponseBean<IdleDetailBean>> call, int errorCode, String msg) {
            presenter.showEmpty();
        }

        @Override
        public void onComplete() {
            // Ends the detail spinner that loadDetail started.
            presenter.hideDetailLoading();
        }

        public void handleDetail(Call<ResponseBean<IdleDetailBean>> call, final ResponseCallback<IdleDetailBean> responseCallback, IdleDetailBean data, String msg) {
            // The whole bean goes to showDetail first and then a page is built for the list.
            // Example: with content the page is [content, 1], and without content it is [1].
            presenter.showDetail(data);

            // 详情内容（一个列表）在前，评论头部占位项在后
            List<Object> list = new ArrayList<>();
            if (data.getContent() != null) {
                list.add(data.getContent());
            }
            // The Integer 1 is the comment-header item, and showPage is told there is a next page.
            list.add(1);
            presenter.showPage(list, true);
        }
    }

    /**
     * The returned factory is ignored by loadDetail.
     */
    protected abstract ApiClientFactory requestDetail(String userId, String lifeId,
                                       ResponseCallback<IdleDetailBean> callback);

    /**
     * Implementations report through the given callback; the parameter named lifeId receives
     * doPraise's idleId.
     */
    protected abstract void requestPraise(int lifeId, int userId,
                                          ResponseCallback<Object> callback);

    /**
     * page arrives already converted to a string by loadList.
     */
    protected abstract void requestList(String idleId, String page,
                                        ResponseCallback<IdleListBean> callback);

    /**
     * Implementations answer with a single comment item, which IdleItemCallback passes to
     * showComments.
     */
    protected abstract void requestComment(int userId, String postId, String replyCommentId,
                                        String content, ResponseCallback<IdleListBean.DataBean> callback);

    /**
     * The result reaches the presenter through showPublish, and only when it is non-null.
     */
    protected abstract void requestEditInfo(String lifeId, String userId,
                                           ResponseCallback<IdleEditInfo> callback);
}
