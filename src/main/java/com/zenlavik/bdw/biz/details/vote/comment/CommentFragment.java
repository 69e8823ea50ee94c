/*
 * Shows a goods item's comments as a paged list with an image preview. initView() wires the list
 * and starts loading through onStateClick(). CommentPresenter then drives the PagedListView
 * callbacks: page one replaces the list or switches sfl between loading, empty and error, while
 * later pages are appended through the adapter, which asks for more through onLoadMore(). Tapping
 * a comment image opens a shared PhotoDialog.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import am.widget.stateframelayout.StateFrameLayout;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterFragment;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.comment.CommentListBean;
import com.zenlavik.bdw.dialog.photo.PhotoDialog;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.ViewUtils;

import java.util.List;

/**
 * Comment tab. It shows paged comments in rvComment and restarts loading from the state handler
 * onStateClick().
 */
public class CommentFragment
        extends BasePresenterFragment
        implements
        StateFrameLayout.OnStateClickListener,
        BaseLoadMoreAdapter.OnLoadMoreListener,
        CommentContract.CommentViewContract,
        ViewUtils.OnPicClickListener {

    /**
     * True only until the next showLoading() after onStateClick() resets it. This way only the first load of
     * a run reaches the sfl call in showLoading(); later pages skip it.
     */
    private boolean isFirstPage = true;
    /**
     * The fragment passes itself as both the load-more listener and the picture-click listener, so
     * the adapter's rows call back into this class.
     */
    private final VoteCommentAdapter commentAdapter = new VoteCommentAdapter(this, this);
    private PhotoDialog photoDialog;
    /**
     * Passed to the presenter on every load, both the first page and later pages.
     */
    private String goodsId;

    @BindView(R.id.sfl)
    StateFrameLayout sfl;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.tvCommentCount)
    TextView commentCount;

    /**
     * 点击图片放大预览
     */
    @Override
    public void onPicClick(List<String> photos, String currentUrl) {
        // Created on the first picture tap and reused for every later preview.
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(getActivity());
        }
        photoDialog.showPhotos(photos, currentUrl);
    }

    @Override
    public Detachable createPresenter() {
        return createCommentPresenter();
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView(Bundle bundle) {
        // A tap on sfl's state view goes to onStateClick() and restarts loading from page one.
        sfl.setOnStateClickListener(this);
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(commentAdapter);
        final Drawable divider = ContextCompat.getDrawable(getActivity(), R.drawable.divider_common_list_10dp);
        // Rows are separated by the common 10dp list divider drawable.
        rvComment.addItemDecoration(new DividerItemDecoration(divider, 1));
        // Starts the first load by reusing the state-click handler. onStateClick() ignores its
        // StateFrameLayout argument, so null is accepted.
        onStateClick((StateFrameLayout) null);
    }

    public CommentPresenter createCommentPresenter() {
        return new CommentPresenter(this);
    }

    // StateFrameLayout
    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout) {
        // Resetting the flag before the request lets the next showLoading() show sfl's loading
        // state again; passing true makes the model go back to page one.
        isFirstPage = true;
        ((CommentPresenter) presenter).loadComments(goodsId, true);
    }

    // PagedListView
    @Override
    public void showLoading() {
        // The flag is cleared before sfl is called, so a second showLoading() in the same run does
        // nothing.
        if (isFirstPage) {
            isFirstPage = false;
            sfl.loading();
        }
    }

    @Override
    public void hideLoading() {
        sfl.normal();
    }

    @Override
    public void showEmpty() {
        sfl.empty();
    }

    @Override
    public void showMessage(String msg) {
        // sfl switches to its error state; a tap there reaches onStateClick() and reloads page
        // one.
        sfl.error();
    }

    @Override
    public void showPage(List<CommentListBean.DataBean> resources, boolean hasMore) {
        // Replaces the whole list. hasMore tells the adapter whether to keep offering to load
        // more.
        commentAdapter.setItems(resources, hasMore);
    }

    @Override
    public void appendPage(List<CommentListBean.DataBean> resources, boolean hasMore) {
        // Adds a later page after the rows already shown.
        commentAdapter.appendItems(resources, hasMore);
    }

    @Override
    public void showError(String errorMsg) {
        // A failed later page is reported inside the adapter rather than through sfl, so rows
        // already loaded stay visible.
        commentAdapter.showError();
    }

    @Override
    public void hideRefresh() {
        // Reached when a later page comes back empty; the adapter then stops offering more.
        commentAdapter.setNoMoreData();
    }

    // OnLoadMoreListener
    @Override
    public void onLoadMore(Object data) {
        ((CommentPresenter) presenter).loadComments(goodsId, false);
    }
}
