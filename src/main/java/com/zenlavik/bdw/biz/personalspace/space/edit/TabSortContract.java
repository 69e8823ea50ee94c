/*
 * Declares the callbacks a tab-sort screen receives: loading state, the tab list to show, and save
 * confirmation; the presenter receives them too.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.homepage.TabBean;

import java.util.List;

public class TabSortContract {
    interface View2 extends LoadingView {
        void showTabs(List<TabBean> sortTabList);

        void onSortSaved();
    }

    interface Presenter extends View2 {
    }
}
