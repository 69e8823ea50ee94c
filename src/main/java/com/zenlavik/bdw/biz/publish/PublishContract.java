/*
 * Declares the view callbacks a library-category screen receives: top-level categories, their
 * sub-lists and a completion signal; the publish view inherits them unchanged.
 */
package com.zenlavik.bdw.biz.publish;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

public interface PublishContract {
    interface LibraryCateView extends LoadingView {
        void onLibraryCatesLoaded(List<LibraryCateBean> cates);
        void onCateListLoaded(List<LibraryCateBean.CateListBean> cates);

        void onLoadComplete();
    }

    interface PublishView extends LibraryCateView{

    }
}
