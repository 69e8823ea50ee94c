package com.zenlavik.bdw.biz.publish.article;

import com.zenlavik.bdw.biz.publish.PublishContract;

/**
 * Groups the publish screen's interfaces: View2 adds onPublishSuccess to the category view, and
 * Presenter takes all of those callbacks.
 */
interface PublishArticleContract {

    interface Presenter extends View2, PublishContract.PublishView {

    }

    interface View2 extends PublishContract.LibraryCateView {

        void onPublishSuccess(String result);
    }
}
