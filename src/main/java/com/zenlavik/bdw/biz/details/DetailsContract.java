/*
 * Defines the view contract for detail screens. It is a paged list of Object rows, extended with
 * calls for the detail, edit details, loading, follow, praise, single-comment and message events,
 * and it is generic over the detail and edit-detail types.
 */
package com.zenlavik.bdw.biz.details;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.space.NewsCommentBean;

public interface DetailsContract {
    /**
     * Adds no methods; it is the type that DetailsPresenter implements.
     */
    interface DetailsViewAlias<T, DetailTwo> extends DetailsView<T, DetailTwo> {
    }

    interface DetailsView<T, DetailTwo> extends PagedListView<Object> {

        void showDetail(T detail);

        void showEditDetails(DetailTwo detailTwo);

        void showLoading5();

        void onDetailComplete();

        void onFollowSuccess();

        void onCommentPraiseSuccess();

        void onPraiseSuccess();

        /**
         * newFirst is true when a comment is placed at the top after a refresh, and false when a
         * freshly posted comment is shown.
         */
        void showComment(NewsCommentBean.ListBean data, boolean newFirst);

        void showMessage4(String message);

    }
}
