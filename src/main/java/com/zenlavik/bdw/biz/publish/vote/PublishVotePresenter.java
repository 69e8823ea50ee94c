/*
 * Connects the vote publishing view to PublishVoteModel. View requests such as publish and
 * loadCategory are passed straight to the model, and the model's results are forwarded back to the
 * view. Every forward to the view checks isViewDetached first, so results that arrive after the
 * view has gone are dropped.
 */
package com.zenlavik.bdw.biz.publish.vote;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

class PublishVotePresenter extends BasePresenter implements VoteContract.VoteView {

    PublishVotePresenter(VoteContract.VoteBaseView view) {
        super(view);
    }

    @Override
    protected PublishVoteModel createModel() {
        // The casts of model in publish and loadCategory rely on this method returning a
        // PublishVoteModel.
        return new PublishVoteModel(this);
    }

    @Override
    public void onLoadComplete() {
        // Checked because the network result can arrive after the view has been detached.
        if (!isViewDetached()) {
            ((VoteContract.VoteBaseView) view).onLoadComplete();
        }
    }

    public void publish(String tabName, String title, int cateId, String content, int classify,
                        String banner, String id, int unusedAccountType, String award,
                        String options, String applyIntro, String beginTime, String endTime,
                        String delOptions, String writeSign) {
        ((PublishVoteModel) model).publish(tabName, title, cateId, content, classify, banner, id, unusedAccountType,
                award, options, applyIntro, beginTime, endTime, delOptions, writeSign);
    }

    /**
     * Library-level category lists are not used by this screen; only the flat list in
     * onCateListLoaded reaches the view.
     */
    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> list) {
    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> list) {
        if (!isViewDetached()) {
            ((VoteContract.VoteBaseView) view).onCateListLoaded(list);
        }
    }

    public void loadCategory(String labelName) {
        ((PublishVoteModel) model).loadCategories(labelName);
    }
}
