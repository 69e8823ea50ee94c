/*
 * Declares the view and presenter roles for the paged cash list; the presenter role reuses the
 * view's loading and paging callbacks unchanged.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.base.base.mvp.PagedListView;

public class CashContract {
    interface CashListView extends LoadingView, PagedListView {

    }

    interface CashListPresenter extends CashListView {}
}
