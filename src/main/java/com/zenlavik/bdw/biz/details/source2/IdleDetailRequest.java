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

/**
 * Idle-item variant built on IdleDetailsModel. Calls go through ApiClientFactory, except comment
 * posting and the message list, which use ShopApiClient.
 */
public class IdleDetailRequest extends IdleDetailsModel
{
    public IdleDetailRequest(IdleDetailPresenter presenter)
    {
        super(presenter);
    }

    @Override
    protected void requestPraise( int infoId, int loginType, ResponseCallback<Object> callback )
    {
        new ApiClientFactory(false).getService().doIdlePraise(infoId, loginType).enqueue(callback);
    }

    /**
     * loginType is sent as its decimal string; for example, 2 becomes "2".
     */
    @Override
    protected void requestComment(int loginType, String comment , String token, String infoId, ResponseCallback<IdleListBean.DataBean> callback)
    {
        new ShopApiClient("shop.example", false).getService()
                .doIdleCommon(loginType + "", infoId, comment, token ).enqueue(callback);
    }

    /**
     * Returns the factory so the caller keeps the client used for the detail request.
     */
    @Override
    protected ApiClientFactory requestDetail(String infoId, String ut, ResponseCallback<IdleDetailBean> callback)
    {
        ApiClientFactory apiClientFactory = new ApiClientFactory(false);
        apiClientFactory.getService().getIdleDetail(infoId,ut).enqueue(callback);
        return apiClientFactory;
    }

    /**
     * getIdleMessages takes the user type first and the item id second, which is the reverse of
     * this method's parameter order.
     */
    @Override
    protected void requestList(String infoId,String userType,ResponseCallback<IdleListBean> callback)
    {
        new ShopApiClient("testshop.example", false).getService()
                .getIdleMessages(userType,infoId).enqueue(callback);
    }

    @Override
    protected void requestPublish( String ut, String infoId, ResponseCallback<IdleEditInfo> callback )
    {
        new ApiClientFactory(false).getService().getEditIdle(ut, infoId).enqueue(callback);
    }
}
