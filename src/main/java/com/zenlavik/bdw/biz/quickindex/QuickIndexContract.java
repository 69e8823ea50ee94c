/*
 * Defines the callbacks through which results reach a LoadingView: one takes category items, the
 * other takes quick tabs plus a string. Presenter adds nothing beyond View2.
 */
package com.zenlavik.bdw.biz.quickindex;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.QuickTabBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

interface QuickIndexContract {
    interface View2 extends LoadingView {
        void showCategories(List<LibraryCateBean.CateListBean> data);

        void showQuickTabs(List<QuickTabBean> quickTab, String circleQuickTab);
    }

    interface Presenter extends View2{
    }
}
