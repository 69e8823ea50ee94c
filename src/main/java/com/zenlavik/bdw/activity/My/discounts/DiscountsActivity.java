/*
 * Shows the coupon list. onInitViews reads user_id and token from the intent, attaches a
 * DiscountsAdapter to the RecyclerView with a vertical LinearLayoutManager, and starts a
 * first-page load. The presenter contract delivers paged results through showPage, appendPage,
 * showError and hideRefresh, which update the adapter. Both the first-page load and the adapter's
 * load-more requests end in logParams, which writes the user id, status and load kind to the debug
 * log.
 */
package com.zenlavik.bdw.activity.My.discounts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 优惠券页面.
 */

public class DiscountsActivity extends BasePresenterActivity implements View.OnClickListener, DiscountsContract.DiscountsViewContract,
        BaseLoadMoreAdapter.OnLoadMoreListener,
        PtrHandler {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    String token;
    String userId;
    DiscountsAdapter adapter;


    /**
     * Starts at -1 and is read only by logParams.
     */
    int status = -1;

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_cashcoupon;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleRes(R.id.toolbar, R.string.main_account_my_coupon);

        // If an extra is missing, getStringExtra yields null, and logParams then prints "null".
        userId = getIntent().getStringExtra("user_id");
        token = getIntent().getStringExtra("token");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // The activity passes itself as the adapter's OnLoadMoreListener, so the adapter's
        // load-more requests arrive at onLoadMore below.
        adapter = new DiscountsAdapter(this);
        recyclerView.setAdapter(adapter);

        // Starts the first load without a pull gesture; null is accepted because onRefreshBegin
        // never reads frame.
        onRefreshBegin(null);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPage(List list, boolean hasMore) {
        // Replaces the list with the first page; hasMore tells the adapter whether more pages can
        // follow.
        adapter.setItems(list, hasMore);
    }

    @Override
    public void appendPage(List list, boolean hasMore) {
        // Adds a later page after the existing items instead of replacing them.
        adapter.appendItems(list, hasMore);
    }

    @Override
    public void showError(String message) {
        // The message is not shown; the adapter shows its own error state instead.
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        // The loader calls this when a later page comes back empty, so here it ends paging rather
        // than hiding a refresh header.
        adapter.setNoMoreData();
    }

    protected DiscountsPresenter newPresenter() {
        return null;
    }

    @Override
    public void onLoadMore(Object data) {
        // A load-more request is logged with isLoadFirst false; loadFirstPage logs the same fields
        // with true.
        logParams(false);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadFirstPage();
    }

    private void loadFirstPage() {
        logParams(true);
    }

    private void logParams(boolean isLoadFirst) {
        Log.d("vvvdj", "user_id:" + userId + "  status:" + status + "  isLoadFirst:" + isLoadFirst);

    }
}
