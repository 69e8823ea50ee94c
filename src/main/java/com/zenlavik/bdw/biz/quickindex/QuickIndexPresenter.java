/*
 * Connects the quick-index view to a QuickIndexDataLoader. Load calls are forwarded to the loader
 * held in the inherited model field. The loader calls showCategories or showQuickTabs back, and
 * these reach the view only while isViewDetached is false; otherwise they are dropped.
 */
package com.zenlavik.bdw.biz.quickindex;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.QuickTabBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

class QuickIndexPresenter extends BasePresenter implements QuickIndexContract.Presenter {
    QuickIndexPresenter(QuickIndexContract.View2 view) {
        super(view);
    }

    /**
     * The loader receives this presenter, so its results come back through the show methods below.
     */
    protected QuickIndexDataLoader createLoader() {
        return new QuickIndexDataLoader(this);
    }

    @Override
    protected Object createModel() {
        return createLoader();
    }

    @Override
    public void showCategories(List<LibraryCateBean.CateListBean> list) {
        if (!isViewDetached()) {
            ((QuickIndexContract.View2) view).showCategories(list);
        }
    }

    @Override
    public void showQuickTabs(List<QuickTabBean> list, String tab) {
        if (!isViewDetached()) {
            ((QuickIndexContract.View2) view).showQuickTabs(list, tab);
        }
    }

    public void loadCategories() {
        ((QuickIndexDataLoader) model).loadCategories();
    }

    public void loadQuickTabs(String tab) {
        ((QuickIndexDataLoader) model).loadQuickTabs(tab);
    }
}
