/*
 * Shows the paged comment list for one product, started through start() with the product id and
 * the comment-count text as intent extras. onInitViews reads those extras, sets up the state
 * layout and the list, then triggers the first request through onStateClick. The presenter passes
 * model results back through the View2 callbacks. Page-one results drive the full-screen states of
 * the StateFrameLayout (loading, normal, empty, error), while later pages only touch the adapter's
 * footer. firstLoad is shared between onStateClick and showLoading, so the full-screen spinner
 * appears only for the first request after a start or retry.
 */
package com.zenlavik.bdw.biz.deal.comment.list;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.comment.CommentListBean;
import com.zenlavik.bdw.dialog.photo.PhotoDialog;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.ViewUtils;

import java.util.List;
import java.util.Locale;

public class CommentListActivity extends BasePresenterActivity implements
        StateFrameLayout.OnStateClickListener, BaseLoadMoreAdapter.OnLoadMoreListener,
        CommentListContract.View2, ViewUtils.OnPicClickListener
{
    public static void start(Context context, String goodsId, String commentCount)
    {
        Intent intent = new Intent(context, CommentListActivity.class);
        // These extra keys must match the ones read back in onInitViews.
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("comment_count", commentCount);
        context.startActivity(intent);
    }

    @BindView(R.id.acl_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.acl_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.acl_tv_comment_count)
    TextView tvCommentCount;

    private String goodsId;
    /**
     * Starts true so the first showLoading shows the full-screen loading state.
     */
    private boolean firstLoad = true;
    /**
     * Created on the first picture click and reused after that, so requestStorageSuccess has a
     * dialog to save from.
     */
    private PhotoDialog photoDialog;
    /**
     * The activity is passed as both the load-more listener and the picture-click listener.
     */
    private final CommentListAdapter adapter = new CommentListAdapter(this, this);

    @Override
    protected CommentListPresenter createPresenter()
    {
        return new CommentListPresenter(this);
    }

    @Override
    protected int getLayoutId2()
    {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState)
    {
        //标题
        setToolbarTitleWithIcon(R.id.toolbar, "评价列表", false);
        goodsId = getIntent().getStringExtra("goods_id");
        String commentCount = getIntent().getStringExtra("comment_count");

        //全部评价
        tvCommentCount.setText(String.format(Locale.getDefault(), "全部评价(%1$s)", commentCount));
        //重试事件
        sfl.setOnStateClickListener(this);
        //列表设置
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The divider drawable is applied with an extra argument of 1.
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_list_10dp), 1));

        //首次请求
        onStateClick(null);
    }

    @Override
    public void showLoading()
    {
        // Load-more requests also call showLoading, but by then firstLoad is false, so the list
        // stays visible instead of being replaced by the loading view.
        if (firstLoad)
        {
            firstLoad = false;
            sfl.loading();
        }
    }

    @Override
    public void hideLoading()
    {
        sfl.normal();
    }

    @Override
    public void showEmpty()
    {
        sfl.empty();
    }

    @Override
    public void showMessage(String message)
    {
        // Called for a failed first page; the message is not shown, only the full-screen error
        // state, whose click retries through onStateClick.
        sfl.error();
    }

    @Override
    public void showPage(List<CommentListBean.DataBean> list, boolean hasNextPage)
    {
        adapter.setItems(list, hasNextPage);
    }

    @Override
    public void appendPage(List<CommentListBean.DataBean> list, boolean hasNextPage)
    {
        adapter.appendItems(list, hasNextPage);
    }

    @Override
    public void showError(String message)
    {
        // Called for a failed later page; only the adapter's load-more footer shows the failure.
        adapter.showError();
    }

    @Override
    public void hideRefresh()
    {
        // The model calls this when a later page comes back empty, so the adapter stops asking for
        // more.
        adapter.setNoMoreData();
    }

    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout)
    {
        // Resetting firstLoad makes the retry show the full-screen loading state again; the
        // refresh flag sends the model back to page one.
        firstLoad = true;
        ((CommentListPresenter) presenter).loadComments(goodsId, true);
    }

    @Override
    public void onLoadMore(Object item)
    {
        ((CommentListPresenter) presenter).loadComments(goodsId, false);
    }

    @Override
    public void onPicClick(List<String> images, String currentUrl)
    {
        if (photoDialog == null)
        {
            photoDialog = new PhotoDialog(this);
        }
        // The whole image list and the tapped URL are both passed, so the dialog can open at the
        // tapped picture.
        photoDialog.showPhotos(images, currentUrl);
    }

    @Override
    public void requestStorageSuccess()
    {
        if (photoDialog != null)
        {
            // Does nothing if no picture has been opened yet.
            photoDialog.savePhoto();
        }
    }
}
