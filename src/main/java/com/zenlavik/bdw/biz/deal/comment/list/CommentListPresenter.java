/*
 * Sits between the comment list view and its model: createModel builds a CommentListModel bound to
 * this presenter, loadComments hands requests to that model, and the model's results come back
 * through the overridden paged-list callbacks. Each callback forwards to the view only while it is
 * still attached, so responses that arrive after the view has left are dropped.
 */
package com.zenlavik.bdw.biz.deal.comment.list;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.comment.CommentListBean;

import java.util.List;

class CommentListPresenter extends BasePresenter implements CommentListContract.Presenter
{


    CommentListPresenter(CommentListContract.View2 view)
    {
        super(view);
    }

    protected CommentListModel newModel()
    {
        // Returns the concrete model type, while createModel returns it as Object to the base
        // class.
        return new CommentListModel(this);
    }

    @Override
    protected Object createModel()
    {
        return newModel();
    }

    @Override
    public void showPage(List<CommentListBean.DataBean> comments, boolean hasNextPage)
    {
        // Checked on every call because network responses can arrive after the view is detached.
        if (!isViewDetached())
        {
            ((CommentListContract.View2) view).showPage(comments, hasNextPage);
        }
    }

    @Override
    public void appendPage(List<CommentListBean.DataBean> comments, boolean hasNextPage)
    {
        if (!isViewDetached())
        {
            ((CommentListContract.View2) view).appendPage(comments, hasNextPage);
        }
    }

    @Override
    public void showError(String message)
    {
        if (!isViewDetached())
        {
            ((CommentListContract.View2) view).showError(message);
        }
    }

    @Override
    public void hideRefresh()
    {
        if (!isViewDetached())
        {
            ((CommentListContract.View2) view).hideRefresh();
        }
    }

    /**
     * The model tracks the page number, so this one call both starts paging and continues it; a
     * refresh starts again at page one.
     */
    public void loadComments(String goodsId, boolean isRefresh)
    {
        ((CommentListModel) model).requestComments(goodsId, isRefresh);
    }
}
