/*
 * Supplies the video network calls for the shared details presenter. Each override builds
 * parameters with a RequestUrlMaker, gets an ApiService from a new ApiClient(false), and enqueues
 * the matching video call with the caller's ResponseCallback. Results arrive asynchronously
 * through that callback. Detail, edit-detail and comment-list requests all key the video by "id",
 * and the comment list also sends the inherited page. Praise and comment posts send the current
 * user id as an int argument.
 */
package com.zenlavik.bdw.biz.details.source2;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.BaseApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.biz.details.BaseDetailsPresenter;
import com.zenlavik.bdw.biz.details.DetailsPresenter;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;

public class VideoDetailSource extends BaseDetailsPresenter {

    public VideoDetailSource(DetailsPresenter presenter) {
        super(presenter);
    }

    @Override
    protected BaseApiClient requestDetail(String id, ResponseCallback<NewsDetailBean> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("id", id);
        urlMaker.setIncludeUserId(true);
        ApiClient apiClient = new ApiClient(false);
        ApiService service = apiClient.getService();
        service.getVideoDetail(urlMaker.buildParams()).enqueue(callback);
        return apiClient;
    }

    @Override
    protected void requestComments(String id, ResponseCallback<NewsCommentBean> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("id", id);
        // page is inherited from BaseDetailsPresenter, so the caller sets it before this call to
        // choose which comment page loads.
        urlMaker.addParam("page", page);
        urlMaker.setIncludeUserId(true);
        ApiService service = new ApiClient(false).getService();
        service.getVideoCommentList(urlMaker.buildParams()).enqueue(callback);
    }

    @Override
    protected void requestPraiseComment(int commentId, ResponseCallback<Object> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // The user id is read from BaseApp and converted with StringUtils.convert2Int, because
        // these endpoints take it as an int argument rather than as a url param.
        int userID = StringUtils.convert2Int(BaseApp.getUserId());
        ApiService service = new ApiClient(false).getService();
        // Calls a video-specific comment-praise endpoint that takes only the comment id and the
        // user id.
        service.postVideoCommentPraise(urlMaker.buildParams(), commentId, userID).enqueue(callback);
    }

    @Override
    protected void requestPraise(int videoId, ResponseCallback<Object> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        int userID = StringUtils.convert2Int(BaseApp.getUserId());
        ApiService service = new ApiClient(false).getService();
        service.postVideoPraise(urlMaker.buildParams(), videoId, userID).enqueue(callback);
    }

    @Override
    protected void requestPostComment(int videoId, String content, ResponseCallback<NewsCommentBean.ListBean> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        int userID = StringUtils.convert2Int(BaseApp.getUserId());
        ApiService service = new ApiClient(false).getService();
        // The comment text goes as its own argument and is not checked here, so empty text is sent
        // as it is.
        service.postVideoComment(urlMaker.buildParams(), videoId, userID, content).enqueue(callback);
    }

    @Override
    protected void requestEditDetails(String id, ResponseCallback<NewsEditDetailsBean> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.setIncludeUserId(true);
        // Uses the same "id" key as requestDetail, but sends to getVideoEditDetails.
        urlMaker.addParam("id", id);
        ApiService service = new ApiClient(false).getService();
        service.getVideoEditDetails(urlMaker.buildParams()).enqueue(callback);
    }

}
