/*
 * Package-private view contract for the shop space screen: ShopSpaceView adds header, follow,
 * category, comment, deletion, image-save and praise callbacks to ad and paged list views, and
 * ShopSpaceFragmentView extends it without adding methods.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import com.zenlavik.bdw.base.base.mvp.AdListView;
import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.complain.ShopCommentBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.ShopHeaderBean;

import java.util.List;

interface ShopSpaceContract {
    interface ShopSpaceFragmentView extends ShopSpaceView {

    }

    interface ShopSpaceView extends AdListView, PagedListView {
        void showHeader(ShopHeaderBean bean);
        void updateFollowState(boolean isFollowed);
        void showCates(List<LibraryCateBean.CateListBean> cateList);
        void showComments(List<ShopCommentBean> commentList);

        void onItemDeleted();
        void onHeaderImageSaved();
        void onPraiseSucceed();
        void hideEmptyView();

        void onHeaderLoadFinished();
    }


}
