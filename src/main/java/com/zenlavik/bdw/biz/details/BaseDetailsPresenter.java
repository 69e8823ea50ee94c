/*
 * Drives the data side of a detail screen that shows content above a comment list. Each public
 * entry point first puts the view into a loading state. It then either calls an abstract request
 * hook that a subclass implements, or builds a follow or copy call itself, and the response
 * reaches one of the nested callback classes, which turn it back into view calls. The comment
 * paging state (page, refreshing, noMoreData) is shared by loadComments, CommentCallback and
 * CommentListCallback, so a posting failure can change how the next comment page is shown. The
 * view is a DetailsPresenter, which forwards each call to the UI only while a UI is attached.
 */
package com.zenlavik.bdw.biz.details;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.BaseApiClient;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.NetworkUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 详情页面含有内容、评论两部分，一些方法需要重复调用。
 */
@SuppressWarnings("unchecked")
public abstract class BaseDetailsPresenter {

    /**
     * Next comment page number. It starts at 1, is set back to 1 by loadComments(reset = true) or
     * by a code-0 posting failure, and rises by one after each non-empty comment page. It is
     * protected, so subclasses can read it.
     */
    protected int page = 1;

    /**
     * Set only by CommentListCallback.onFailed. While it is true, the next non-empty comment page
     * shows its first item at the top through showComment(..., true) instead of being appended,
     * and the flag is then cleared.
     */
    private boolean refreshing = false;

    /**
     * Once true, loadComments sends nothing. It is set when page 1 comes back empty and cleared
     * only by the code-0 branch of CommentListCallback.onFailed; loadComments(reset = true) does
     * not clear it.
     */
    private boolean noMoreData = false;

    /**
     * Every callback reports through this object, which was passed in at construction.
     */
    private DetailsPresenter view;

    /**
     * Shared by both copy methods, so they report in the same way: hide the loading state, show a
     * toast, then call showMessage4.
     */
    private final ResponseCallback<Object> copyCallback = new ResponseCallback<>(new CopyCallback());
    /**
     * Praise uses this callback; follow and comment praise each get their own. The tag it holds
     * when a response arrives decides which success handler runs.
     */
    private final ResponseCallback<Object> actionCallback = new ResponseCallback<>(new ActionCallback());
    /**
     * Each callback below is created once and reused for every request of its kind.
     */
    private final ResponseCallback<NewsCommentBean.ListBean> commentListCallback =
            new ResponseCallback<>(new CommentListCallback());
    private final ResponseCallback<NewsDetailBean> detailCallback =
            new ResponseCallback<>(new DetailCallback());
    private final ResponseCallback<NewsCommentBean> commentCallback =
            new ResponseCallback<>(new CommentCallback());
    private final ResponseCallback<NewsEditDetailsBean> editDetailsCallback =
            new ResponseCallback<>(new EditDetailsCallback());

    /**
     * Set only by loadDetail from the client that requestDetail returns, and read by
     * getRequestUrl.
     */
    private BaseApiClient currentCall;

    public BaseDetailsPresenter(DetailsPresenter view) {
        this.view = view;
    }

    /**
     * Uses showLoading5 instead of showLoading, and DetailCallback.onComplete ends that state with
     * onDetailComplete.
     */
    public void loadDetail(String key) {
        view.showLoading5();
        currentCall = requestDetail(key, detailCallback);
    }

    /**
     * Example: after two pages have loaded, page is 3. With reset it goes back to 1, and without
     * reset page 3 is requested. The whole call is a no-op once noMoreData is set.
     */
    public void loadComments(String id, boolean reset) {
        if (!noMoreData) {
            page = (reset ? 1 : page);
            view.showLoading();
            requestComments(id, commentCallback);
        }
    }

    /**
     * The string user id is turned into an int with StringUtils.convert2Int, which is passed 0 as
     * its second argument, and the call is sent with the app token.
     */
    public void followUser(String userId) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        int paramId = StringUtils.convert2Int(userId, 0);
        String token = BaseApp.getToken();
        Call<ResponseBean<Object>> call = new MainApiClient(false)
                .getService()
                .postFollowUser(maker.buildParams(), paramId, token);
        // A fresh tagged callback, so that setting the follow tag cannot overwrite the tag on the
        // shared actionCallback while a praise request is still pending.
        ResponseCallback<Object> followCallback = new ResponseCallback<>(new ActionCallback());
        followCallback.setTag("tag_do_follow");
        call.enqueue(followCallback);
    }

    /**
     * A fresh callback is tagged so that ActionCallback reports success through
     * onCommentPraiseSuccess.
     */
    public void praiseComment(int commentId) {
        view.showLoading();
        ResponseCallback<Object> commentPraiseCallback = new ResponseCallback<>(new ActionCallback());
        commentPraiseCallback.setTag("tag_do_comment_praise");
        requestPraiseComment(commentId, commentPraiseCallback);
    }

    /**
     * The tag is set again before each request, because ActionCallback chooses the success handler
     * by reading it when the response arrives.
     */
    public void praise(int keyId) {
        view.showLoading();
        actionCallback.setTag("tag_do_praise");
        requestPraise(keyId, actionCallback);
    }

    /**
     * The response goes to CommentListCallback, which shows the one returned comment rather than a
     * page.
     */
    public void postComment(int keyId, String content) {
        view.showLoading();
        requestPostComment(keyId, content, commentListCallback);
    }

    public void loadEditDetails(String id) {
        view.showLoading();
        requestEditDetails(id, editDetailsCallback);
    }

    /**
     * The call is built here through ApiClientFactory instead of a subclass hook, so it is the
     * same for every detail type.
     */
    public void copySomething2(int userId, int id, String type) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        ApiClientFactory factory = new ApiClientFactory(false);
        Call<ResponseBean<Object>> call = factory.getService()
                .copySomething(maker.buildParams(), userId, id, type);
        call.enqueue(copyCallback);
    }

    public void copyDynamic2(int id, int userId) {
        view.showLoading();
        RequestUrlMaker maker = new RequestUrlMaker();
        ApiClientFactory factory = new ApiClientFactory(false);
        Call<ResponseBean<Object>> call = factory.getService().copyDynamic(maker.buildParams(), id, userId);
        call.enqueue(copyCallback);
    }

    /**
     * The returned client is kept in currentCall so that getRequestUrl can report the URL it last
     * requested.
     */
    protected abstract BaseApiClient requestDetail(String key, ResponseCallback<NewsDetailBean> callback);

    protected abstract void requestPraiseComment(int commentId, ResponseCallback<Object> callback);

    protected abstract void requestPostComment(int keyId, String content,
                                               ResponseCallback<NewsCommentBean.ListBean> callback);

    protected abstract void requestPraise(int keyId, ResponseCallback<Object> callback);

    protected abstract void requestComments(String key, ResponseCallback<NewsCommentBean> callback);

    protected abstract void requestEditDetails(String id, ResponseCallback<NewsEditDetailsBean> callback);

    /**
     * Returns null until loadDetail has stored a client.
     */
    public String getRequestUrl() {
        if (currentCall != null) {
            return currentCall.getLastRequestUrl();
        }
        return null;
    }

    /**
     * Handles the main detail response. onComplete always ends the showLoading5 state, and an
     * empty response switches the view to its empty state.
     */
    private final class DetailCallback extends BaseResponseCallback<NewsDetailBean> {

        @Override
        public void onComplete() {
            view.onDetailComplete();
        }

        @Override
        public void onSucceed(Call<ResponseBean<NewsDetailBean>> call,
                              ResponseCallback<NewsDetailBean> callback,
                              NewsDetailBean data, String message) {
            handleDetail(call, callback, data, message);

        }

        @Override
        public void onEmpty(Call<ResponseBean<NewsDetailBean>> call, int code, String message) {
            view.showEmpty();
        }

        /**
         * Builds the page rows in this order: one nested List<ContentBean> block (the bean's
         * content, then its text wrapped as "text", then each photo wrapped as "image"), then each
         * ad, then an Integer 1. Example: content null, text "abc", two photo URLs and one ad give
         * [[text, image, image], ad, 1]. showPage always gets hasMore = true.
         */
        public void handleDetail(Call<ResponseBean<NewsDetailBean>> call,
                                 ResponseCallback<NewsDetailBean> callback, NewsDetailBean data, String message) {
            if (data != null) {
                view.updateDetail(data);

                List<Object> objects = new ArrayList<>();

                List<ContentBean> contents = new ArrayList<>();
                if (data.content != null) {
                    contents.addAll(data.content);
                }
                if (!TextUtils.isEmpty(data.text)) {
                    contents.add(ContentBean.wrapContent("text", data.text));
                }
                // photo is used only when it is a List, and its elements are cast to String; any
                // other type is skipped.
                if (data.photo instanceof List) {
                    List<String> images = (List<String>) data.photo;
                    List<ContentBean> imageContents = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        imageContents.add(ContentBean.wrapContent("image", images.get(i)));
                    }
                    contents.addAll(imageContents);
                }

                // An empty block is left out, so the first row may be an ad or the Integer.
                if (!contents.isEmpty()) {
                    objects.add(contents);
                }
                if (data.adList != null) {
                    objects.addAll(data.adList);
                }
                objects.add(1);
                view.showPage(objects, true);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<NewsDetailBean>> call, ResponseCallback<NewsDetailBean> callback,
                             int code, String message) {
            ToastUtils.showToast(message);

            ((DetailsContract.DetailsView) view).showEditDetails(message);
        }
    }

    /**
     * Handles a page of comments and keeps the shared paging fields up to date.
     */
    private final class CommentCallback extends BaseResponseCallback<NewsCommentBean> {

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        /**
         * On page 1 this marks the list as finished, so later loadComments calls are ignored; on
         * later pages it only stops the refresh indicator.
         */
        @Override
        public void onEmpty(Call<ResponseBean<NewsCommentBean>> call, int code, String message) {
            if (page == 1) {
                noMoreData = true;
            } else {
                view.hideRefresh();
            }
        }

        @Override
        public void onSucceed(Call<ResponseBean<NewsCommentBean>> call,
                              ResponseCallback<NewsCommentBean> callback, NewsCommentBean data, String message) {
            handleComments(call, callback, data, message);
        }

        /**
         * hasMore is computed from the page number before the increment below. In both branches
         * page is increased only after a non-empty list.
         */
        public void handleComments(Call<ResponseBean<NewsCommentBean>> call,
                                   ResponseCallback<NewsCommentBean> callback, NewsCommentBean data, String message) {
            if (data != null && data.list != null && !data.list.isEmpty()) {
                boolean hasMore = data.hasNextPage(page);
                List<NewsCommentBean.ListBean> list = data.list;
                if (!list.isEmpty()) {
                    if (refreshing) {
                        refreshing = false;
                        NewsCommentBean.ListBean listBean = list.get(0);
                        view.showComment(listBean, true);
                    } else {
                        List<Object> objects = new ArrayList<>();
                        objects.addAll(list);
                        view.appendPage(objects, hasMore);
                    }
                    page++;
                }
            } else {
                // A null bean, null list or empty list is treated as an empty response, with
                // placeholder arguments.
                onEmpty(null, 0, null);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<NewsCommentBean>> call, ResponseCallback<NewsCommentBean> callback,
                             int code, String message) {
            view.showError(message);
        }
    }

    /**
     * Used for praise, follow and comment praise; only the success handler differs between them.
     */
    private final class ActionCallback extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback,
                              Object data, String message) {

            // getTag() must be non-null here, which each request that uses this class makes sure
            // of. A tag that matches none of the three branches does nothing.
            if (TextUtils.equals("tag_do_follow", callback.getTag().toString())) {
                view.onFollowSuccess();
            } else if (TextUtils.equals("tag_do_praise", callback.getTag().toString())) {
                view.onPraiseSuccess();
            } else if (TextUtils.equals("tag_do_comment_praise", callback.getTag().toString())) {
                view.onCommentPraiseSuccess();
            }
        }

        @Override
        public void onEmpty(Call<ResponseBean<Object>> call, int code, String message) {
            ToastUtils.showToast(message);
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback,
                             int code, String message) {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Handles the response to posting a comment. onComplete is empty because the success and
     * failure handlers hide the loading state themselves.
     */
    private final class CommentListCallback
            extends BaseResponseCallback<NewsCommentBean.ListBean> {

        @Override
        public void onComplete() {

        }

        @Override
        public void onSucceed(Call<ResponseBean<NewsCommentBean.ListBean>> call,
                              ResponseCallback<NewsCommentBean.ListBean> callback,
                              NewsCommentBean.ListBean data, String message) {
            handleCommentList(call, callback, data, message);
        }

        /**
         * The server message is shown as a toast even on success. A non-null comment is shown with
         * newFirst = false.
         */
        public void handleCommentList(Call<ResponseBean<NewsCommentBean.ListBean>> call,
                                      ResponseCallback<NewsCommentBean.ListBean> callback,
                                      NewsCommentBean.ListBean data,
                                      String message) {
            view.hideLoading();
            ToastUtils.showToast(message);
            if (data != null) {
                view.showComment(data, false);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<NewsCommentBean.ListBean>> call,
                             ResponseCallback<NewsCommentBean.ListBean> callback,
                             int code, String message) {
            // Code 0 while the network is connected resets paging and sets refreshing, so that the
            // next comment load puts its first item at the top. Any other failure only shows the
            // message.
            if (code == 0 && NetworkUtils
                    .isConnected(BaseApp.instance)) {
                page = 1;
                refreshing = true;
                noMoreData = false;
                view.hideLoading();
                view.showComment(null, false);
            } else {
                view.hideLoading();
                ToastUtils.showToast(message);
            }
        }
    }

    /**
     * Passes edit details to the view only when data is present; a failure only shows a toast.
     */
    private final class EditDetailsCallback extends BaseResponseCallback<NewsEditDetailsBean> {

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<NewsEditDetailsBean>> call,
                              ResponseCallback<NewsEditDetailsBean> callback,
                              NewsEditDetailsBean data, String message) {
            handleEditDetails(call, callback, data, message);
        }

        public void handleEditDetails(Call<ResponseBean<NewsEditDetailsBean>> call,
                                      ResponseCallback<NewsEditDetailsBean> callback,
                                      NewsEditDetailsBean data, String message) {
            if (data != null) {
                view.updateEditDetails(data);
            }
        }

        @Override
        public void onFailed(Call<ResponseBean<NewsEditDetailsBean>> call,
                             ResponseCallback<NewsEditDetailsBean> callback,
                             int code, String message) {
            ToastUtils.showToast(message);
        }

    }

    /**
     * On success it hides loading twice, here and in onComplete, then shows the message both as a
     * toast and through showMessage4.
     */
    private final class CopyCallback extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            view.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback,
                              Object data, String message) {
            view.hideLoading();
            ToastUtils.showToast(message);
            view.showMessage4(message);
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback,
                             int code, String message) {
            ToastUtils.showToast(message);
        }
    }
}
