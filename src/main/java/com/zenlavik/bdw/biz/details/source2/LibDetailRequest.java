/*
 * Supplies the library-reply network calls for the shared details logic in BaseDetailsPresenter.
 * Each hook builds parameters with RequestUrlMaker, sends one ApiService call through a new
 * ApiClient, and gives the response to the caller's callback. The reads key the item as reply_id
 * and ask the maker to add the user id. Praise and comment posts pass BaseApp's user id as an int
 * argument.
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

public class LibDetailRequest extends BaseDetailsPresenter
{
    public LibDetailRequest( DetailsPresenter presenter )
    {
        super(presenter);
    }

    /**
     * Only this hook returns the client it used.
     */
    @Override
    protected BaseApiClient requestDetail( String id, ResponseCallback<NewsDetailBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("reply_id", id);
        maker.setIncludeUserId(true);
        ApiClient client = new ApiClient(false);
        client.getService().getLibDetail(maker.buildParams()).enqueue(callback);
        return client;
    }

    /**
     * Comments use the same reply_id key, paged by the inherited page field.
     */
    @Override
    protected void requestComments( String id, ResponseCallback<NewsCommentBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("reply_id", id);
        maker.addParam("page", page);
        maker.setIncludeUserId(true);
        new ApiClient(false).getService().getLibCommentList(maker.buildParams()).enqueue(callback);
    }

    /**
     * Goes through the shared article comment praise endpoint with the type string
     * post_reply_comment, and the maker gets no added params.
     */
    @Override
    protected void requestPraiseComment( int id, ResponseCallback<Object> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId() );
        new ApiClient(false).getService().postArticleCommentPraise(maker.buildParams(), "post_reply_comment", id, uid).enqueue(callback);
    }

    @Override
    protected void requestPraise( int articleId, ResponseCallback<Object> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId() );
        new ApiClient(false).getService().postLibPraise(maker.buildParams(), articleId, uid ).enqueue(callback);
    }

    /**
     * The comment text and the int user id are separate arguments beside the maker's params.
     */
    @Override
    protected void requestPostComment( int articleId, String content, ResponseCallback<NewsCommentBean.ListBean  > callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId() );
        new ApiClient(false).getService().postLibComment(maker.buildParams(), articleId, uid, content ).enqueue(callback);
    }

    /**
     * Edit details keep the reply_id key used by the other reads.
     */
    @Override
    protected void requestEditDetails( String articleId, ResponseCallback<NewsEditDetailsBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);
        maker.addParam("reply_id", articleId );
        new ApiClient(false).getService().getLibEditDetails(maker.buildParams()).enqueue(callback);
    }
}
