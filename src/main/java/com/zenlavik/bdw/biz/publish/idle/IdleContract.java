package com.zenlavik.bdw.biz.publish.idle;

import com.zenlavik.bdw.biz.publish.PublishContract;

public interface IdleContract {
    /**
     * Callback for the idle publish screen, fired when a choice is made.
     */
    interface IdleListener extends PublishContract.LibraryCateView{
        void onSelectionMade();
    }

    interface IdleView extends IdleListener{

    }
}
