/*
 * Callback for taps on a comment, or on one of its actions, identified by an index and an action
 * code.
 */
package com.zenlavik.bdw.biz.details;

import com.zenlavik.bdw.bean.space.NewsCommentBean;

public interface CommentActionListener {

    void onCommentClicked(NewsCommentBean.ListBean bean);

    void onCommentActionClicked(NewsCommentBean.ListBean bean, int index, int action);

}
