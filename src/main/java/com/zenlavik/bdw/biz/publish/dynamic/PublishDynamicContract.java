/*
 * Groups the view and presenter interfaces for publishing a dynamic; the presenter contract adds
 * the category-list view callbacks to the publish callbacks.
 */
package com.zenlavik.bdw.biz.publish.dynamic;

import com.zenlavik.bdw.biz.publish.PublishContract;

interface PublishDynamicContract {

    interface PublishDynamicViewContract extends PublishContract.LibraryCateView {
        
    }

    interface PublishDynamicPresenterContract extends PublishContract.PublishView,
            PublishDynamicViewContract {

    }

}
