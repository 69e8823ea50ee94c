/*
 * Pairs the comment list's view and presenter interfaces; the presenter contract extends the view
 * one, so both take the same paged-list callbacks.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.comment.CommentListBean;

public interface CommentContract {
    interface  CommentViewContract extends PagedListView<CommentListBean.DataBean> {
    }

    interface CommentPresenterContract extends CommentViewContract {

    }
}
