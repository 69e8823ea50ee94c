/*
 * Declares the callbacks that request results reach. DetailView adds the suggestion header, reply
 * and delete results to the paged-list view. DetailPresenter has the same methods, so the
 * presenter can sit between model and activity with the same calls.
 */
package com.zenlavik.bdw.suggest.detail;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.suggest.SuggestBean;

interface SuggestDetailContract {

    interface DetailView extends PagedListView<SuggestBean.DataBeanX.CommentBean.DataBean> {
        void showSuggestInfo(SuggestBean.DataBeanX suggestInfo);

        void onReplySucceed(String replySid);

        void onDeleteSucceed();
    }

    interface DetailPresenter extends DetailView{
    }

}
