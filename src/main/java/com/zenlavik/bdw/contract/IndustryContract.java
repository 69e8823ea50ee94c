/*
 * MVP contract for industry and category screens: the view shows one industry, one category, a
 * top-level or sub-level category list, or an empty state, and the presenter interface inherits
 * all these view callbacks.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.IndustryBean;
import com.zenlavik.bdw.bean.sh.CategoryBean;

import java.util.List;

public class IndustryContract {
    public interface IndustryPresenter extends IndustryView {
    }

    public interface IndustryView extends LoadingView {
        void showIndustry(IndustryBean industryBean);

        void showCategory(CategoryBean categoryBean);

        void showCategories(List<CategoryBean> categoryBeans);

        void showSubCategories(List<CategoryBean> categoryBeans);

        void showEmptyView();
    }
}
