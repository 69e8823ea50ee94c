/*
 * Links the publish screen and PublishModel. Requests from the screen go to the model, and
 * category results and publish success come back through this presenter to the view unchanged.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;

import java.util.List;

public class PublishPresenter extends BasePresenter<PublishModel, PublishContract.View2>
    implements
        PublishContract.Presenter {

    public PublishPresenter(PublishContract.View2 view) {
        super(view);
    }

    @Override
    protected PublishModel createModel() {
        return new PublishModel(this);
    }

    @Override
    public void onPublishSuccess() {
        view.onPublishSuccess();
    }

    public void publishAlbum(String albumId, String userId, String title, String cateId, String imgs) {
        // Forwards to publishAlbum2 with all arguments in the same order.
        model.publishAlbum2(albumId, userId, title, cateId, imgs);
    }

    public void loadCateList() {
        model.loadCateList();
    }

    @Override
    public void showCateList(List<GoodsCateBean> list) {
        view.showCateList(list);
    }
}
