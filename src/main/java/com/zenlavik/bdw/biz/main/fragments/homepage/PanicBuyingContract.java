/*
 * Combines loading and paged-list view calls for the panic buying list; the presenter contract
 * reuses them.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.base.base.mvp.PagedListView;

public class PanicBuyingContract
{
    interface PanicBuyingViewContract extends LoadingView, PagedListView {

    }

    interface PanicBuyingPresenterContract extends PanicBuyingViewContract {
    }
}
