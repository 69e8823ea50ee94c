/*
 * Supplies the network calls for the idle-item details model. Praise, detail and edit info go
 * through ApiClientFactory, while posting a comment and reading the message list go through
 * ShopApiClient instances built with a host name. Ids arrive as plain arguments and go straight to
 * the service methods, with no RequestUrlMaker step.
 */
package com.zenlavik.bdw.biz.details.source2;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ShopApiClient;
import com.zenlavik.bdw.bean.space.details.IdleDetailBean;
import com.zenlavik.bdw.bean.space.details.IdleListBean;
import com.zenlavik.bdw.biz.details.idle.IdleDetailPresenter;
import com.zenlavik.bdw.biz.details.idle.IdleDetailsModel;
import com.zenlavik.bdw.biz.publish.idle.IdleEditInfo;
import com.zenlavik.bdw.response.ResponseCallback;

public class IdleDetailRequest extends IdleDetailsModel
{
    public IdleDetailRequest(IdleDetailPresenter presenter)
    {
        super(presenter);
    }

    /**
     * The item id and the user id are passed straight through, in that order.
     */
    @Override
    protected void requestPraise( int lifeId, int userId, ResponseCallback<Object> callback )
    {
        new ApiClientFactory(false).getService().doIdlePraise(lifeId, userId).enqueue(callback);
    }

    /**
     * userId is sent as its decimal string; for example, 2 becomes "2".
     */
    @Override
    protected void requestComment(int userId, String postId , String replyCommentId, String content, ResponseCallback<IdleListBean.DataBean> callback)
    {
        new ShopApiClient("shop.example", false).getService()
                .doIdleCommon(userId + "", content, postId, replyCommentId ).enqueue(callback);
    }

    /**
     * Sends userId before lifeId and returns the factory it used, unlike the other hooks.
     */
    @Override
    protected ApiClientFactory requestDetail(String userId, String lifeId, ResponseCallback<IdleDetailBean> callback)
    {
        ApiClientFactory apiClientFactory = new ApiClientFactory(false);
        apiClientFactory.getService().getIdleDetail(userId,lifeId).enqueue(callback);
        return apiClientFactory;
    }

    /**
     * getIdleMessages takes the page first and the item id second, which is the reverse of
     * this method's parameter order.
     */
    @Override
    protected void requestList(String postId,String page,ResponseCallback<IdleListBean> callback)
    {
        new ShopApiClient("testshop.example", false).getService()
                .getIdleMessages(page,postId).enqueue(callback);
    }

    /**
     * lifeId goes first here, the reverse of the order requestDetail uses for the same two ids.
     */
    @Override
    protected void requestEditInfo( String lifeId, String userId, ResponseCallback<IdleEditInfo> callback )
    {
        new ApiClientFactory(false).getService().getEditIdle(lifeId, userId).enqueue(callback);
    }
}
