/*
 * Defines the view roles for the source publish screen; the full view adds library category
 * callbacks to PublishView.
 */
package com.zenlavik.bdw.biz.publish.source;

import com.zenlavik.bdw.biz.publish.PublishContract;

interface PublishSourceContract {

    interface PublishSourceView extends PublishContract.PublishView, PublishSourceModelApi {

    }

    interface PublishSourceModelApi extends PublishContract.LibraryCateView {

    }
}
