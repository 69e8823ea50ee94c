/*
 * Declares the comment screen's callbacks: a loading view plus a submission-success hook, which
 * the presenter also implements.
 */
package com.zenlavik.bdw.biz.deal.comment;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public class CommentContract {

    interface View2 extends LoadingView {
        void onCommentSucceed();
    }

    interface Presenter extends View2 {
    }

}
