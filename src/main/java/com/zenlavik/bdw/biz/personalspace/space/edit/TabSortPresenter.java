/*
 * Connects a tab-sort view to a TabSortModel. Load and save calls are forwarded to the model, and
 * the model's results come back through showTabs and onSortSaved, which cast the stored view to
 * View2 and relay to it. createModel supplies the model through newModel, which a subclass can
 * override.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.homepage.TabBean;

import java.util.List;

public class TabSortPresenter extends BasePresenter implements TabSortContract.Presenter {

    @Override
    protected Object createModel() {
        return newModel();
    }

    public TabSortPresenter(TabSortContract.View2 view) {
        super(view);
    }

    @Override
    public void showTabs(List<TabBean> sortTabList) {
        ((TabSortContract.View2) view).showTabs(sortTabList);
    }

    @Override
    public void onSortSaved() {
        ((TabSortContract.View2) view).onSortSaved();
    }

    public void loadSortList(String shopId) {
        ((TabSortModel) model).loadSortList(shopId);
    }

    public void saveSortList(String shopId, String sort) {
        ((TabSortModel) model).saveSortList(shopId, sort);
    }

    protected TabSortModel newModel() {
        return new TabSortModel(this);
    }

}
