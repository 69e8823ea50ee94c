/*
 * Supplies the identity network calls for the shared details logic in BaseDetailsPresenter. Each
 * hook builds parameters with RequestUrlMaker, sends one ApiService call through a new ApiClient,
 * and gives the response to the caller's callback. The detail, comment-list and edit-details reads
 * ask the maker to add the user id. Praise and comment posts convert BaseApp's user id with
 * StringUtils.convert2Int and pass it as an argument.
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

public class IdentityDetailRequest extends BaseDetailsPresenter
{
    public IdentityDetailRequest( DetailsPresenter presenter ) {
        super(presenter);
    }

    /**
     * The id is sent under the key id, and this is the only hook that returns its client.
     */
    @Override
    protected BaseApiClient requestDetail( String id, ResponseCallback<NewsDetailBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("id", id);
        maker.setIncludeUserId(true);
        ApiClient client = new ApiClient(false);
        client.getService().getIdentityDetail(maker.buildParams()).enqueue(callback);
        return client;
    }

    /**
     * The same id is sent as article_id, with the inherited page field for paging.
     */
    @Override
    protected void requestComments( String id, ResponseCallback<NewsCommentBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("article_id", id);
        maker.addParam("page", page);
        maker.setIncludeUserId(true);
        new ApiClient(false).getService().getIdentityCommentList(maker.buildParams()).enqueue(callback);
    }

    /**
     * Comment praise has its own identity endpoint, and the maker carries no added params.
     */
    @Override
    protected void requestPraiseComment( int id, ResponseCallback<Object> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId() );
        new ApiClient(false).getService().postIdentityCommentPraise( maker.buildParams(), id, uid ).enqueue(callback);
    }

    @Override
    protected void requestPraise( int articleId, ResponseCallback<Object> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId() );
        new ApiClient(false).getService().postIdentityPraise( maker.buildParams(), articleId, uid ).enqueue(callback);
    }

    /**
     * The comment text and the int user id go out as separate arguments next to the maker's
     * params.
     */
    @Override
    protected void requestPostComment( int articleId, String content, ResponseCallback<NewsCommentBean.ListBean  > callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId() );
        new ApiClient(false).getService().postIdentityComment(maker.buildParams(), articleId, uid, content ).enqueue(callback);
    }

    /**
     * Edit details use article_id, unlike the id key in requestDetail.
     */
    @Override
    protected void requestEditDetails( String articleId, ResponseCallback<NewsEditDetailsBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);
        maker.addParam("article_id", articleId );
        new ApiClient(false).getService().getIdentityEditDetails(maker.buildParams()).enqueue(callback);
    }
}
