/*
 * Supplies the course network calls for the shared details logic in BaseDetailsPresenter. Each
 * hook builds parameters with RequestUrlMaker, sends one ApiService call through a new ApiClient,
 * and gives the response to the caller's callback. The detail, comment-list and edit-details reads
 * ask the maker to add the user id. The praise and post calls instead pass the id from BaseApp as
 * an int argument.
 */
package com.zenlavik.bdw.biz.details.source2;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.BaseApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.biz.details.BaseDetailsPresenter;
import com.zenlavik.bdw.biz.details.DetailsPresenter;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;

public class CourseDetailRequest extends BaseDetailsPresenter
{


    public CourseDetailRequest( DetailsPresenter presenter )
    {
        super(presenter);
    }

    /**
     * Only this hook returns the client it used, and the id goes out as article_id.
     */
    @Override
    protected BaseApiClient requestDetail( String id, ResponseCallback<NewsDetailBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("article_id", id);
        maker.setIncludeUserId(true);
        ApiClient client = new ApiClient(false);
        client.getService().getCourseDetail(maker.buildParams()).enqueue(callback);
        return client;
    }

    /**
     * Comments are keyed by news_id, not the article_id of the detail call, and paged by the
     * inherited page field.
     */
    @Override
    protected void requestComments( String id, ResponseCallback<NewsCommentBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("news_id", id);
        maker.addParam("page", page);
        maker.setIncludeUserId(true);
        new ApiClient(false).getService().getCourseCommentList(maker.buildParams()).enqueue(callback);
    }

    /**
     * Uses the shared article comment praise endpoint with the type string course_comment, and the
     * maker gets no added params.
     */
    @Override
    protected void requestPraiseComment( int id, ResponseCallback<Object> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId());
        new ApiClient(false).getService().postArticleCommentPraise(maker.buildParams(), "course_comment", id, uid).enqueue(callback);
    }

    @Override
    protected void requestPraise( int articleId, ResponseCallback<Object> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int(BaseApp.getUserId());
        new ApiClient(false).getService().postCoursePraise( maker.buildParams(), articleId, uid ).enqueue(callback);
    }

    /**
     * The comment text and the int user id are sent as separate arguments next to the maker's
     * params.
     */
    @Override
    protected void requestPostComment( int articleId, String content, ResponseCallback<NewsCommentBean.ListBean  > callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int(BaseApp.getUserId());
        new ApiClient(false).getService().postCourseComment(maker.buildParams(), articleId, uid, content ).enqueue(callback);
    }

    /**
     * Edit details use article_id, the same key as requestDetail.
     */
    @Override
    protected void requestEditDetails( String articleId, ResponseCallback<NewsEditDetailsBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);
        maker.addParam("article_id", articleId );
        new ApiClient(false).getService().getCourseEditDetails(maker.buildParams()).enqueue(callback);
    }

}
