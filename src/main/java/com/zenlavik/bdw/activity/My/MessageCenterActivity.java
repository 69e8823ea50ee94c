/*
 * Shows a paged message list in a RecyclerView inside a StateFrameLayout, with four category
 * buttons above it. onInitViews clicks the web-message button, whose handler marks it selected and
 * calls onStateClick; that sets refreshing and asks the presenter for the first page, while
 * onLoadMore clears the flag and asks for the next one. The refreshing flag picks the loading
 * indicator in showLoading. The presenter reports back through showPage or appendPage (replace or
 * extend the adapter), showError and hideRefresh (adapter states), and showEmpty or showMessage
 * (layout states). Both requests pass null to loadMessages, so the presenter alone decides which
 * page is fetched.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.MessageCenterAdapter;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.MessageCenterBean;
import com.zenlavik.bdw.contract.MessageCenterContract;
import com.zenlavik.bdw.presenter.MessageCenterPresenter;
import com.zenlavik.bdw.tools.DividerItemDecoration;

import java.util.List;

/**
 * 消息中心.
 */
public class MessageCenterActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener, BaseLoadMoreAdapter.OnLoadMoreListener, MessageCenterContract.MessageCenterView {

    @BindView(R.id.amc_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.amc_sfl)
    StateFrameLayout sfl;

    /**
     * Built once with the activity; showPage, appendPage, showError and hideRefresh all act on
     * this one instance.
     */
    private final MessageCenterAdapter adapter = new MessageCenterAdapter(this);
    /**
     * Starts true so the first request counts as a first-page load; onStateClick sets it true and onLoadMore
     * sets it false before each request.
     */
    private boolean refreshing = true;

    @Override
    protected Detachable createPresenter() {
        // The casts in onStateClick and onLoadMore rely on this returning a
        // MessageCenterPresenter; an override of createMessagePresenter keeps that type.
        return createMessagePresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "消息", false);
        // Taps on the empty or error state call onStateClick, which reloads the first page.
        sfl.setOnStateClickListener(this);

        // 默认选择网信息
        findViewById(R.id.amc_btn_web_msg).performClick();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_list_10dp), 1));
    }


    @Override
    public void showLoading() {
        // A first-page load hides the content behind the layout's loading state; a next-page load
        // shows the dialog instead, so the rows already loaded stay visible.
        if (refreshing)
            sfl.loading();
        else
            showLoading2();
    }

    @Override
    public void hideLoading() {
        // Clears both indicators, since the caller does not track which one showLoading used.
        sfl.normal();
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        sfl.empty();
    }

    @Override
    public void showMessage(String msg) {
        // The text is ignored; any message puts the layout into its error state, and tapping that
        // state retries through onStateClick.
        sfl.error();
    }


    //创建Presenter
    protected MessageCenterPresenter createMessagePresenter() {
        return new MessageCenterPresenter(this);
    }

    @OnClick({R.id.amc_btn_private_msg, R.id.amc_btn_bdb_msg, R.id.amc_btn_web_msg, R.id.amc_btn_other_msg})
    public void onClick(View view) {
        // A selected button returns here, so tapping web messages again does not start another
        // load.
        if (view.isSelected())
            return;

        switch (view.getId()) {
            case R.id.amc_btn_private_msg:
                break;
            case R.id.amc_btn_bdb_msg:
                break;
            case R.id.amc_btn_web_msg:
                // Selecting before loading makes any later tap on this button stop at the check
                // above.
                view.setSelected(true);
                // onStateClick does not read its argument, so null is passed.
                onStateClick(null);
                break;
            case R.id.amc_btn_other_msg:
                break;
        }
    }

    @Override
    public void onStateClick(StateFrameLayout layout) {
        //加载第一页
        refreshing = true;
        ((MessageCenterPresenter) presenter).loadMessages(null);
    }

    @Override
    public void onLoadMore(Object loadMoreExtra) {
        //加载下一页
        refreshing = false;
        ((MessageCenterPresenter) presenter).loadMessages(null);
    }

    @Override
    public void showPage(List<MessageCenterBean.ListBean> data, boolean hasNextPage) {
        // Replaces the rows; hasNextPage tells the adapter whether more pages may be requested.
        adapter.setItems(data, hasNextPage);
    }

    @Override
    public void appendPage(List<MessageCenterBean.ListBean> data, boolean hasNextPage) {
        adapter.appendItems(data, hasNextPage);
    }

    @Override
    public void showError(String message) {
        // A failed load is shown by the adapter, and the text is ignored.
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        // Tells the adapter that no further pages follow.
        adapter.setNoMoreData();
    }
}
