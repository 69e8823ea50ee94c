package com.zenlavik.bdw.biz.publish.idle;

import com.zenlavik.bdw.biz.publish.PublishContract;

public interface IdleContract {
    /**
     * Callback for the idle publish screen, fired when the item is published.
     */
    interface IdleListener extends PublishContract.LibraryCateView{
        void onPublishSuccess();
    }

    interface IdleView extends IdleListener{

    }
}
