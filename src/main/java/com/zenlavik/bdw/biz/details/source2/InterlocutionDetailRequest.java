/*
 * Supplies the question-and-answer network calls for the shared details logic in
 * BaseDetailsPresenter. Every hook goes through a new DataApiClient rather than the plain
 * ApiClient. Each hook builds parameters with RequestUrlMaker and gives the response to the
 * caller's callback. The reads ask the maker to add the user id, while praise and comment posts
 * pass BaseApp's user id as an int argument.
 */
package com.zenlavik.bdw.biz.details.source2;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.BaseApiClient;
import com.zenlavik.bdw.api.DataApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.biz.details.BaseDetailsPresenter;
import com.zenlavik.bdw.biz.details.DetailsPresenter;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.StringUtils;

public class InterlocutionDetailRequest extends BaseDetailsPresenter
{
    public InterlocutionDetailRequest( DetailsPresenter presenter )
    {
        super(presenter);
    }

    /**
     * The id is keyed as trade_id, and only this hook returns its client.
     */
    @Override
    protected BaseApiClient requestDetail( String id, ResponseCallback<NewsDetailBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("trade_id", id);
        maker.setIncludeUserId(true);
        DataApiClient client = new DataApiClient( false);
        client.getService().getInterlocutionDetail(maker.buildParams()).enqueue(callback);
        return client;
    }

    /**
     * Uses the same trade_id key as requestDetail, plus the inherited page field.
     */
    @Override
    protected void requestComments( String id, ResponseCallback<NewsCommentBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.addParam("trade_id", id);
        maker.addParam("page", page);
        maker.setIncludeUserId(true);
        new DataApiClient( false).getService().getInterlocutionCommentList(maker.buildParams()).enqueue(callback);
    }

    /**
     * Comment praise has its own endpoint, with no added maker params.
     */
    @Override
    protected void requestPraiseComment( int id, ResponseCallback<Object> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId() );
        new DataApiClient( false).getService().postInterlocutionCommentPraise( maker.buildParams(), id, uid ).enqueue(callback);
    }

    @Override
    protected void requestPraise( int articleId, ResponseCallback<Object> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        int uid = StringUtils.convert2Int( BaseApp.getUserId() );
        new DataApiClient( false).getService().postInterlocutionPraise( maker.buildParams(), articleId, uid ).enqueue(callback);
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
        new DataApiClient( false).getService().postInterlocutionComment(maker.buildParams(), articleId, uid, content ).enqueue(callback);
    }

    /**
     * Edit details key the id as id, not the trade_id used by the detail and comment calls.
     */
    @Override
    protected void requestEditDetails( String articleId, ResponseCallback<NewsEditDetailsBean> callback )
    {
        RequestUrlMaker maker = new RequestUrlMaker();
        maker.setIncludeUserId(true);
        maker.addParam("id", articleId );
        new DataApiClient( false).getService().getInterlocutionEditDetails(maker.buildParams()).enqueue(callback);
    }
}
