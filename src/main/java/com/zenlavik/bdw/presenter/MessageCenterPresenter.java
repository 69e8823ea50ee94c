/*
 * Drives a paged message list for one activity type. loadMessages hands the type to the model
 * class with the same simple name. Pages, errors and the end of a refresh come back through four
 * callbacks, each of which reaches the view only while it is attached.
 */
package com.zenlavik.bdw.presenter;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.MessageCenterBean;
import com.zenlavik.bdw.contract.MessageCenterContract;

import java.util.List;

public class MessageCenterPresenter extends BasePresenter<com.zenlavik.bdw.model.MessageCenterPresenter, MessageCenterContract.MessageCenterView> implements MessageCenterContract.MessageCenterPresenter {

    public MessageCenterPresenter(MessageCenterContract.MessageCenterView view) {
        super(view);
    }

    /**
     * The fully qualified name is needed because the model class shares this class's simple name.
     */
    @Override
    protected com.zenlavik.bdw.model.MessageCenterPresenter createModel() {
        return new com.zenlavik.bdw.model.MessageCenterPresenter(this);
    }

    /**
     * Calls the model's loadMessages with the given type.
     */
    public void loadMessages(String activityType) {
        model.loadMessages(activityType);
    }

    @Override
    public void showPage(List<MessageCenterBean.ListBean> data, boolean hasNextPage) {
        if (!isViewDetached()) {
            view.showPage(data, hasNextPage);
        }
    }

    @Override
    public void appendPage(List<MessageCenterBean.ListBean> data, boolean hasNextPage) {
        if (!isViewDetached()) {
            view.appendPage(data, hasNextPage);
        }
    }

    @Override
    public void showError(String errMessage) {
        if (!isViewDetached()) {
            view.showError(errMessage);
        }
    }

    @Override
    public void hideRefresh() {
        if (!isViewDetached()) {
            view.hideRefresh();
        }
    }
}
