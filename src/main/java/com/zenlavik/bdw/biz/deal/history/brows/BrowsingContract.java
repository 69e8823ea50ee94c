/*
 * Declares the browsing screen's view callbacks; the presenter contract extends them so the
 * presenter can relay loaded data to the view.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.BrowsingBean;

interface BrowsingContract {
    interface BrowsingViewContract extends LoadingView {
        void onDataLoaded(BrowsingBean bean);

    }

    interface BrowsingPresenterContract extends BrowsingViewContract {

    }
}
