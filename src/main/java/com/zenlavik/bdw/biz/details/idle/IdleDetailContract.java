package com.zenlavik.bdw.biz.details.idle;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.space.details.IdleListBean;

/**
 * Contract between the idle detail presenter and its views.
 */
public interface IdleDetailContract {

    interface CommentContractView<T, T2> extends ContractView<T, T2> {

    }

    /**
     * What the model reports to the presenter: the detail (T), the edit data (T2), the comment
     * pages and the praise results.
     */
    interface CommentPresenter<T, T2> extends PagedListView<Object> {

        void onDetailLoaded(T data);

        void onPublishLoaded(T2 data);

        void showDetailLoading();

        void hideDetailLoading();

        void showNoData();

        void showPraiseSucceeded();

        void showUnpraised();

        void showComments(IdleListBean.DataBean data, boolean isFirst);
    }

    /**
     * T is the detail passed to showData and T2 the edit data passed to showPublishData;
     * MyIdleDetailActivity implements this raw and casts both.
     */
    interface ContractView<T, T2> extends PagedListView<Object> {

        void showData(T entity);

        void showPublishData(T2 entity);

        void showDetailLoading();//显示详情加载中

        void hideDetailLoading();//隐藏详情加载中

        void showNoData();//空数据
        void showPraiseSucceeded();
        void showComments(IdleListBean.DataBean data,boolean isFirst);
        void showUnpraised();//取消点赞
    }


}
