/*
 * Relays between the link publish screen and LinkPublishModel. The activity calls publishLink,
 * which goes to the model, and the model reports success back to the view through
 * onPublishSucceed.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;

public class LinkPublishPresenter extends BasePresenter implements LinkContract.LinkPresenter {
    public LinkPublishPresenter(LinkContract.LinkView view) {
        super(view);
    }

    @Override
    public void onPublishSucceed() {
        ((LinkContract.LinkView)view).onPublishSucceed();
    }

    @Override
    protected Object createModel() {
        return newModel();
    }

    public void publishLink(String userId, String content, String title, String image, String skip_id) {
        ((LinkPublishModel)model).publishLink2(userId, content, title, image,skip_id);
    }

    protected LinkPublishModel newModel() {
        return new LinkPublishModel(this);
    }
}
