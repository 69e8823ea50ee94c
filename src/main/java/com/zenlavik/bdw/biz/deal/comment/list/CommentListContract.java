package com.zenlavik.bdw.biz.deal.comment.list;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.comment.CommentListBean;

/**
 * Presenter extends View2, so the presenter gets the same paged-list callbacks as the view and can
 * forward them.
 */
interface CommentListContract
{
    interface View2 extends PagedListView<CommentListBean.DataBean>
    {

    }

    interface Presenter extends View2
    {

    }
}
