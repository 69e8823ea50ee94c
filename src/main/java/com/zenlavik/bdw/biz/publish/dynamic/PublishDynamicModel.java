/*
 * Sends the publish request and passes category lists to the presenter. publish shows loading on
 * the presenter, converts the stored user id to an int, builds the request parameters, and
 * enqueues the call with the inherited actionCallback, which handles the reply. Category loading
 * comes from CateListModel, and its results reach the presenter through onCateListLoaded.
 */
package com.zenlavik.bdw.biz.publish.dynamic;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.space.CateListModel;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.auth.RequestUrlMaker;

import java.util.List;

class PublishDynamicModel extends CateListModel<PublishDynamicPresenter> {

    PublishDynamicModel(PublishDynamicPresenter presenter) {
        super(presenter, false);
    }

    // tabName is not part of the request
    public void publish(String tabName, String title, String intro, int cateId, String content, int style, String images, String articleId, String writeSign) {
        presenter.showLoading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        int userId = StringUtils.convert2Int(BaseApp.getUserId());
        ApiService service = new ApiClient(false).getService();
        // The call runs asynchronously; publish returns at once and the result is handled in
        // actionCallback.
        service.publishDynamic(urlMaker.buildParams(), userId, title, intro, cateId, content, style,
                images, articleId, writeSign).enqueue(actionCallback);
    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> list) {
        // The list goes to the presenter unchanged, and the presenter decides whether the view is
        // still there to receive it.
        presenter.onCateListLoaded(list);
    }
}
