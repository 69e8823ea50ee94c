/*
 * Sends the detail, comment, follow, praise, comment and edit-detail requests for one source, and
 * turns each reply into calls on the presenter held in view. Every request method builds its
 * parameters with RequestUrlMaker, enqueues the call on a newly created client and asks the
 * presenter for a loading state. The matching inner handler then shows data or a toast, and ends
 * the loading state in onComplete. The page counter is shared: loadSourceDetail resets it,
 * loadComments sends it, and CommentListCallback advances it after each non-empty page, so a new
 * detail load restarts comment paging.
 */
package com.zenlavik.bdw.biz.details.source;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Issues the network requests for a source detail screen and passes each reply to the presenter.
 * Each kind of reply has one callback, created once and reused for every call of that kind,
 * except follow / praise replies, which get a new tagged callback per request.
 */
class SourceDetailModel {

    /**
     * Named view but holds the presenter; all the inner handlers report their results through it.
     */
    private final SourceDetailPresenter view;

    private final ResponseCallback<NewsCommentBean.ListBean> commentSubmitCallback
            = new ResponseCallback<>(new CommentSubmitCallback());
    private final ResponseCallback<SourceDetailBean> detailCallback
            = new ResponseCallback<>(new SourceDetailCallback());
    private final ResponseCallback<NewsCommentBean> commentListCallback
            = new ResponseCallback<>(new CommentListCallback());
    private final ResponseCallback<SourceDetailBean> editDetailCallback
            = new ResponseCallback<>(new EditDetailCallback());

    /**
     * Set only by loadSourceDetail and read by getApiToken, so the token is null until a detail
     * has been requested.
     */
    private ApiClient apiClient;
    /**
     * Next comment page to request, starting at 1; see CommentListCallback.onSucceed for how it
     * moves.
     */
    private int page = 1;

    SourceDetailModel(SourceDetailPresenter view) {

        this.view = view;
    }

    public void loadSourceDetail(String sourceId) {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("article_id", sourceId);
        maker.setIncludeUserId(true);
        // Kept in the field rather than a local, which is what lets getApiToken read this client's
        // token later.
        apiClient = new ApiClient(false);
        // The detail reply replaces the whole list, so the comments start again from page 1.
        page = 1;
        apiClient.getService()
                .getSourceDetail(maker.buildParams())
                .enqueue(detailCallback);
        // The detail handler answers with onDetailComplete, not hideLoading, once the reply is
        // done.
        view.showLoading5();
    }

    public void loadComments(String newsId, boolean loadMore) {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("news_id", newsId);
        // Sends the current page, which only CommentListCallback advances, so a second call made
        // before a non-empty reply arrives asks for the same page again.
        maker.addParam("page", page);
        maker.setIncludeUserId(true);

        // This local shadows the field, so comment requests leave the client seen by getApiToken
        // unchanged.
        ApiClient apiClient = new ApiClient(false);
        apiClient.getService()
                .getSourceCommentList(maker.buildParams())
                .enqueue(commentListCallback);
        view.showLoading();
    }

    public void followUser(String userId) {
        RequestUrlMaker maker = new RequestUrlMaker();
        // The followed user's id is converted to int, and BaseApp.getToken() is passed as the
        // third request argument.
        int followedUserId = StringUtils.convert2Int(userId);
        String loggedUserId = BaseApp.getToken();
        // Unlike the other requests, this one goes through MainApiClient.
        new MainApiClient(false).getService()
                .postFollowUser(maker.buildParams(), followedUserId, loggedUserId)
                .enqueue(newActionCallback("tag_do_follow"));
        // Each follow or praise request has its own callback, so each reply is routed by its own tag.
        view.showLoading();
    }

    public void praiseComment(int commentId) {
        RequestUrlMaker maker = new RequestUrlMaker();
        int loggedUserId = StringUtils.convert2Int(BaseApp.getUserId());
        new ApiClient(false).getService()
                .postArticleCommentPraise(maker.buildParams(), "source_comment", commentId, loggedUserId)
                .enqueue(newActionCallback("tag_do_comment_praise"));
        view.showLoading();
    }

    public void praiseSource(int sourceId) {
        RequestUrlMaker maker = new RequestUrlMaker();
        int loggedUserId = StringUtils.convert2Int(BaseApp.getUserId());
        new ApiClient(false).getService()
                .postSourcePraise(maker.buildParams(), sourceId, loggedUserId)
                .enqueue(newActionCallback("tag_do_praise"));
        view.showLoading();
    }

    public void submitComment(int sourceId, String content) {
        RequestUrlMaker maker = new RequestUrlMaker();
        int loggedUserId = StringUtils.convert2Int(BaseApp.getUserId());
        // Replies go to the shared commentSubmitCallback, whose onComplete hides the loading state
        // shown below.
        new ApiClient(false).getService()
                .postSourceComment(maker.buildParams(), sourceId, loggedUserId, content)
                .enqueue(commentSubmitCallback);
        view.showLoading();
    }

    public void loadEditDetails(String sourceId) {
        // Loading is shown before the request is built, the reverse of the other methods;
        // EditDetailCallback.onComplete hides it.
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);
        maker.addParam("article_id", sourceId);
        new ApiClient(false).getService()
                .getSourceEditDetails(maker.buildParams())
                .enqueue(editDetailCallback);
    }

    public String getApiToken() {
        return apiClient != null ? apiClient.getToken() : null;
    }

    /**
     * The tag must be one of the three literals compared in ActionCallback.onSucceed; any other
     * value gets no success call, though failures and completion are still handled.
     */
    private ResponseCallback<Object> newActionCallback(String tag) {
        ResponseCallback<Object> callback = new ResponseCallback<>(new ActionCallback());
        callback.setTag(tag);
        return callback;
    }

    private final class CommentSubmitCallback extends BaseResponseCallback<NewsCommentBean.ListBean> {

        @Override
        public void onSucceed(Call<ResponseBean<NewsCommentBean.ListBean>> call, ResponseCallback<NewsCommentBean.ListBean> callback, NewsCommentBean.ListBean comment, String msg) {
            ToastUtils.showToast(msg);
            // The message is toasted on every success. The comment is appended (newFirst false)
            // only when the server returned one.
            if (comment != null)
                view.showComment(comment, false);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int errorCode, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }
    }

    /**
     * Handles one page of comments and is the only place that advances page.
     */
    private final class CommentListCallback extends BaseResponseCallback<NewsCommentBean> {

        @Override
        public void onEmpty(Call call, int errcode, String errmsg) {
            // An empty reply only stops the refresh indicator and leaves page where it is.
            view.hideRefresh();
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<NewsCommentBean>> call, ResponseCallback<NewsCommentBean> callback, NewsCommentBean newsCommentBean, String msg) {
            if (newsCommentBean != null) {
                // hasNextPage is asked with the page just loaded, before the increment below.
                boolean hasNextPage = newsCommentBean.hasNextPage(page);
                if (newsCommentBean.list != null && !newsCommentBean.list.isEmpty()) {
                    // Copied into a List<Object> because appendPage takes a list of mixed item
                    // types.
                    List<Object> comments = new ArrayList<>();
                    comments.addAll(newsCommentBean.list);
                    view.appendPage(comments, hasNextPage);
                    // Example: page is 1 and the reply has 10 comments, so they are appended and
                    // page becomes 2, and the next loadComments asks for page 2; a reply whose
                    // list is null or empty leaves page at 1.
                    page++;
                }
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            view.showError(msg);
        }
    }

    /**
     * Turns a detail reply into the header through showSourceDetail and the first body items
     * through showPage.
     */
    private final class SourceDetailCallback extends BaseResponseCallback<SourceDetailBean> {

        @Override
        public void onEmpty(Call call, int code, String msg) {
            view.showEmpty();
        }

        @Override
        public void onComplete() {
            view.onDetailComplete();
        }

        @Override
        public void onSucceed(Call<ResponseBean<SourceDetailBean>> call,
                              ResponseCallback<SourceDetailBean> callback,
                              SourceDetailBean sourceDetailBean, String msg) {
            if (sourceDetailBean != null) {
                view.showSourceDetail(sourceDetailBean);

                // The list holds, in order, the whole content list as one element, then each ad
                // entry on its own, then the Integer 1. Example: 3 content entries and 2 ads give
                // [content, ad1, ad2, 1], four items; no content and no ads give just [1].
                List<Object> contents = new ArrayList<>();
                if (sourceDetailBean.content != null && !sourceDetailBean.content.isEmpty()) {
                    contents.add(sourceDetailBean.content);
                }
                if (sourceDetailBean.ad_info != null) {
                    contents.addAll(sourceDetailBean.ad_info);
                }
                contents.add(1);
                // The has-next-page flag is always true here, whatever the reply contains.
                view.showPage(contents, true);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            // A failure is reported twice: as a toast and through the presenter's showMessage.
            ToastUtils.showToast(msg);
            view.showMessage(msg);
        }
    }

    /**
     * One handler type for follow, source praise and comment praise; the tag on the per-request
     * wrapper tells which of them replied.
     */
    private final class ActionCallback extends BaseResponseCallback<Object> {

        @Override
        public void onEmpty(Call<ResponseBean<Object>> call, int errcode, String errmsg) {
            ToastUtils.showToast(errmsg);
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object object, String msg) {
            // getTag is not null here, because ActionCallback is only constructed inside
            // newActionCallback, which sets the tag.
            if (TextUtils.equals("tag_do_follow", callback.getTag().toString())) {
                view.onFollowSuccess();
            } else if (TextUtils.equals("tag_do_praise", callback.getTag().toString())) {
                view.onPraiseSuccess();
            } else if (TextUtils.equals("tag_do_comment_praise", callback.getTag().toString())) {
                view.onCommentPraiseSuccess();
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int errcode, String errmsg) {
            ToastUtils.showToast(errmsg);
        }

        @Override
        public void onComplete() {
            view.hideLoading();
        }
    }

    /**
     * Passes edit-screen details to the presenter; a null body changes nothing, and a failure only
     * shows a toast.
     */
    private final class EditDetailCallback extends BaseResponseCallback<SourceDetailBean> {

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<SourceDetailBean>> call, ResponseCallback<SourceDetailBean> callback, SourceDetailBean sourceDetailBean, String msg) {
            if (sourceDetailBean != null) {
                view.showEditDetails(sourceDetailBean);
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            ToastUtils.showToast(msg);
        }
    }
}
