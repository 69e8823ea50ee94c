package com.zenlavik.bdw.biz.publish.vote;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

/**
 * Forwards view calls to PublishVoteModel and passes model results back to the view.
 */
class PublishVotePresenter extends BasePresenter implements VoteContract.VoteView {

    PublishVotePresenter(VoteContract.VoteBaseView view) {
        super(view);
    }

    @Override
    protected PublishVoteModel createModel() {
        return new PublishVoteModel(this);
    }

    @Override
    public void onLoadComplete() {
        // Network results can arrive after the screen has gone; this check keeps them from
        // reaching a detached view.
        if (!isViewDetached()) {
            ((VoteContract.VoteBaseView) view).onLoadComplete();
        }
    }

    /**
     * createModel always returns a PublishVoteModel, so the cast on model holds.
     */
    public void publish(String title, String content, int cateId, String audio, int audioLen,
                        String startTime, String endTime, int image, String itemTitle1,
                        String option1, String itemTitle2, String option2, String itemTitle3,
                        String option3, String itemTitle4) {
        ((PublishVoteModel) model).publish(title, content, cateId, audio, audioLen, startTime, endTime, image,
                itemTitle1, option1, itemTitle2, option2, itemTitle3, option3, itemTitle4);
    }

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
