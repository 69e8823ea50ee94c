/*
 * Shows the buyer orders of one order status as a paged, pull-to-refresh list and forwards cancel
 * and confirm actions to BuyerOrderListPresenter. Loads start from loadData, onVisibleAgain,
 * pull-down, the state view's retry and the adapter's load-more, and the presenter answers through
 * the view callbacks. firstLoad and pendingReload decide which indicator showLoading shows.
 * selectedOrder holds the order an action targets until onConfirm or onOrderRemoved uses it.
 */
package com.zenlavik.bdw.biz.deal.history.buyer;

import am.widget.stateframelayout.StateFrameLayout;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HistoryFragment extends BasePresenterLazyLoadFragment
        implements StateFrameLayout.OnStateClickListener, BaseLoadMoreAdapter.OnLoadMoreListener, HistoryViewHolder.OrderActionListener, HistoryContract.OrderListView {

    @BindView(R.id.frag_common_pull_down_refresh)
    PtrClassicFrameLayout pullDownRefresh;
    @BindView(R.id.frag_common_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.frag_common_recyclerView)
    RecyclerView recyclerView;

    private int orderStatus = 0;
    /**
     * Built with the fragment itself as both load-more and order-action listener; as a field it
     * outlives view recreation and is attached again in initView.
     */
    private final HistoryAdapter orderAdapter = new HistoryAdapter(this, this);

    /**
     * Set on each full first-page load so showLoading uses the full-screen loading state once,
     * then cleared.
     */
    private boolean firstLoad = true;
    /**
     * Set before a confirm or cancel request so its loading uses the showLoading4 indicator
     * instead of nothing.
     */
    private boolean pendingReload = false;
    private HistoryOrderBean.DataBean selectedOrder;

    public static HistoryFragment newInstance(int orderStatus) {
        Bundle args = new Bundle();
        args.putInt("order_status", orderStatus);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BuyerOrderListPresenter createPresenter() {
        return new BuyerOrderListPresenter(this);
    }

    @Override
    protected void loadData() {
        // The lazy first load goes through onStateClick so that firstLoad is reset before the first
        // page is requested.
        onStateClick(null);
    }

    @Override
    protected void onVisibleAgain() {
        loadOrders();
    }

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_common_state_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderStatus = getArguments().getInt("order_status", 0);

        sfl.setOnStateClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(),
                R.drawable.divider_common_background_list_10dp), LinearLayout.VERTICAL));
        PtrHelper.setup(pullDownRefresh, new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads from the first page without setting firstLoad, so the pull-down header,
                // not the full-screen state, shows progress.
                loadOrders();
            }
        });
    }

    @Override
    public void showLoading() {
        // Example: after loadData, firstLoad is true, so showLoading calls sfl.loading() and
        // clears the flag; a later pull-down, with both flags false, adds nothing here.
        if (firstLoad) {
            firstLoad = false;

            sfl.loading();
        } else if (pendingReload) {
            pendingReload = false;
            showLoading4();
        }
    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator was shown: the pull-down header, the state view and the
        // showLoading4 indicator.
        if (pullDownRefresh.isRefreshing()) {
            pullDownRefresh.refreshComplete();
        }
        sfl.normal();

        hideLoading4();
    }

    @Override
    public void showEmpty() {
        orderAdapter.clearItems();
    }

    @Override
    public void showMessage(String msg) {
        // The message is not shown; the state view switches to its error display, whose click
        // reloads through onStateClick.
        sfl.error();
    }

    /**
     * last is ignored. Passing false, unlike the first-page loads elsewhere, asks the
     * presenter for the following page.
     */
    @Override
    public void onLoadMore(Object last) {
        ((BuyerOrderListPresenter) presenter).loadOrderList(false, orderStatus);
    }

    @Override
    public void showPage(List<HistoryOrderBean.DataBean> orders, boolean needLoadMore) {
        orderAdapter.setItems(orders, needLoadMore);
    }

    @Override
    public void appendPage(List<HistoryOrderBean.DataBean> orders, boolean needLoadMore) {
        orderAdapter.appendItems(orders, needLoadMore);
    }

    @Override
    public void showError(String message) {
        // Reports the failure through the adapter and leaves the state view as it is.
        orderAdapter.showError();
    }

    @Override
    public void hideRefresh() {
        orderAdapter.setNoMoreData();
    }

    @Override
    public void onCancelClick(HistoryOrderBean.DataBean order) {
        // Stored because the dialog's answer arrives later in onConfirm, which has no order
        // parameter.
        selectedOrder = order;

        showConfirmDialog("确定取消吗?");
    }

    @Override
    public void onConfirmClick(HistoryOrderBean.DataBean order) {
        selectedOrder = order;
        pendingReload = true;
        ((BuyerOrderListPresenter) presenter).confirmOrder(order.order_id, order.shop_id);
    }

    @Override
    protected void onConfirm() {
        if (null != selectedOrder) {
            pendingReload = true;
            ((BuyerOrderListPresenter) presenter).cancelOrder(selectedOrder.order_id);
        }
    }

    @Override
    public void onOrderRemoved() {
        // Removes the order last stored by onCancelClick or onConfirmClick, so it relies on that
        // field still naming the acted-on order.
        orderAdapter.removeOrder(selectedOrder);
    }

    @Override
    public void onStateClick(StateFrameLayout sfl) {
        // Resetting firstLoad makes a retry from the error state show the full-screen loading view
        // again.
        firstLoad = true;
        ((BuyerOrderListPresenter) presenter).loadOrderList(true, orderStatus);
    }

    private void loadOrders() {
        ((BuyerOrderListPresenter) presenter).loadOrderList(true, orderStatus);
    }
}
