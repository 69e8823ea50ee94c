/*
 * Supplies the news-article network calls for the shared details presenter. Each override builds
 * parameters with a RequestUrlMaker, gets an ApiService from a new ApiClient(false), and enqueues
 * the matching call with the caller's ResponseCallback. Results therefore come back asynchronously
 * through that callback. Detail and edit-detail requests key the article by "article_id", and
 * comment lists by "news_id" plus the inherited page. Praise and comment posts send the current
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

public class NewsDetailSource extends BaseDetailsPresenter {

    public NewsDetailSource(DetailsPresenter presenter) {
        super(presenter);
    }

    @Override
    protected BaseApiClient requestDetail(String id, ResponseCallback<NewsDetailBean> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("article_id", id);
        urlMaker.setIncludeUserId(true);

        ApiClient apiClient = new ApiClient(false);
        ApiService service = apiClient.getService();
        service.getNewsDetail(urlMaker.buildParams()).enqueue(callback);
        return apiClient;
    }

    @Override
    protected void requestComments(String id, ResponseCallback<NewsCommentBean> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.addParam("news_id", id);
        // page is inherited from BaseDetailsPresenter, so the caller sets it before this call to
        // choose which comment page loads.
        urlMaker.addParam("page", page);
        urlMaker.setIncludeUserId(true);
        ApiService service = new ApiClient(false).getService();
        service.getNewsCommentList(urlMaker.buildParams()).enqueue(callback);
    }

    @Override
    protected void requestPraiseComment(int commentId, ResponseCallback<Object> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        // The user id is read from BaseApp and converted with StringUtils.convert2Int, because
        // these endpoints take it as an int argument rather than as a url param.
        int userID = StringUtils.convert2Int(BaseApp.getUserId());
        ApiService service = new ApiClient(false).getService();
        // Unlike the video and work sources, this one praises a comment through
        // postArticleCommentPraise with an extra "news_comment" argument.
        service.postArticleCommentPraise(urlMaker.buildParams(), "news_comment", commentId, userID).enqueue(callback);
    }

    @Override
    protected void requestPraise(int newsId, ResponseCallback<Object> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        int userID = StringUtils.convert2Int(BaseApp.getUserId());
        ApiService service = new ApiClient(false).getService();
        service.postNewsPraise(urlMaker.buildParams(), newsId, userID).enqueue(callback);
    }

    @Override
    protected void requestPostComment(int newsId, String content, ResponseCallback<NewsCommentBean.ListBean> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        int userID = StringUtils.convert2Int(BaseApp.getUserId());
        ApiService service = new ApiClient(false).getService();
        // The comment text goes as its own argument and is not checked here, so empty text is sent
        // as it is.
        service.postNewsComment(urlMaker.buildParams(), newsId, userID, content).enqueue(callback);
    }

    @Override
    protected void requestEditDetails(String id, ResponseCallback<NewsEditDetailsBean> callback) {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.setIncludeUserId(true);
        // Uses the same key as requestDetail, but sends to getNewsEditDetails.
        urlMaker.addParam("article_id", id);
        ApiService service = new ApiClient(false).getService();
        service.getNewsEditDetails(urlMaker.buildParams()).enqueue(callback);
    }

}
