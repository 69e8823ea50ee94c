/*
 * Shows one tab of the seller's order history. It reads the status and to-pay filter from its
 * arguments, keeps the search filters in fields, and sends all of them to the presenter on every
 * load. The presenter's results come back through the View2 methods and are handed to the adapter
 * or the state layout. A ship action goes through a logistics dialog, and removeOrder then drops
 * the order remembered by the last onDeliver. firstLoad and needReload decide which loading
 * indicator showLoading picks.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.order;

import am.widget.stateframelayout.StateFrameLayout;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.dialog.AddGoodsCategoryDialog;
import com.zenlavik.bdw.picker.OrderStatusPopup;
import com.zenlavik.bdw.tools.DateDialogUtils;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.view.ptr.PtrHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.Locale;

public class OrderListFragment
        extends BasePresenterLazyLoadFragment
        implements StateFrameLayout.OnStateClickListener,
        DatePickerDialog.OnDateSetListener,
        BaseLoadMoreAdapter.OnLoadMoreListener,
        OrderListContract.View2,
        SellerOrderViewHolder.DeliverListener,
        SellerOrderViewHolder.SearchListener,
        AddGoodsCategoryDialog.OnCategoryConfirmListener,
        OrderStatusPopup.OnStatusChangeListener {

    @Override
    public Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * Both values travel in the arguments bundle and are read back in initView; isToPay is sent
     * with every request.
     */
    public static OrderListFragment newInstance(int orderStatus, int isToPay) {
        Bundle args = new Bundle();
        args.putInt("order_status", orderStatus);
        args.putInt("is_to_pay", isToPay);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public OrderListPresenter newPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected void loadData() {
        // The first lazy load takes the same path as tapping the error state, so it sets firstLoad
        // and the full-page loading state is shown.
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
        // A missing status argument gives -1, which the model treats as no status filter and
        // leaves out of the request.
        orderStatus = getArguments().getInt("order_status", -1);
        isToPay = getArguments().getInt("is_to_pay", 0);

        sfl.setOnStateClickListener(this);

        // Set before the adapter is attached so the header holder is created with the right
        // status.
        adapter.setOrderStatus(orderStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.divider_common_list_10dp),
                1));

        PtrHelper.setup(pullDownRefresh, new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadOrders();
            }
        });
    }

    @Override
    public void showLoading() {
        // Only a first or retried load shows the full-page state, and only a filter change or a
        // ship action shows showLoading4. Plain reloads such as pull-down, resume or becoming
        // visible again set neither flag and show neither.
        if (firstLoad) {
            firstLoad = false;
            sfl.loading();
        } else if (needReload) {
            needReload = false;
            showLoading4();
        }
    }

    @Override
    public void hideLoading() {
        // Ends any running pull-down refresh, returns the state layout to normal and hides
        // showLoading4, so it covers every indicator showLoading may have started.
        if (pullDownRefresh.isRefreshing()) {
            pullDownRefresh.refreshComplete();
        }
        sfl.normal();

        hideLoading4();
    }

    @Override
    public void showEmpty() {
        adapter.clearItems();
    }

    @Override
    public void showMessage(String message) {
        // The message itself is not shown; the error state is, and tapping it calls onStateClick,
        // which reloads page 1.
        sfl.error();
    }

    //**************** PagedListView *********************

    @Override
    public void showPage(List<HistoryOrderBean.DataBean> data, boolean hasNext) {
        adapter.setItems(data, hasNext);
    }

    @Override
    public void appendPage(List<HistoryOrderBean.DataBean> data, boolean hasNext) {
        adapter.appendItems(data, hasNext);
    }

    @Override
    public void showError(String message) {
        // Reached when a later page fails, so the rows already shown are kept.
        adapter.showError();
    }

    @Override
    public void hideRefresh() {
        // Reached when a later page comes back empty.
        adapter.setNoMoreData();
    }

    @Override
    public void onStateClick(StateFrameLayout v) {
        firstLoad = true;
        ((OrderListPresenter) presenter).loadOrders(true, orderStatus, isToPay, keyword, startTime, endTime);
    }

    /**
     * Loads the next page with the same filters; false tells the model not to reset its page
     * counter.
     */
    @Override
    public void onLoadMore(Object currentItem) {
        ((OrderListPresenter) presenter).loadOrders(false, orderStatus, isToPay, keyword, startTime, endTime);
    }

    @Override
    public void onDeliver(HistoryOrderBean.DataBean bean) {
        // Remembered so that removeOrder and onConfirm act on the order whose ship button was
        // pressed.
        currentOrder = bean;
        // The dialog is built once and reused; it is refilled with the last confirmed company and
        // tracking number, which start as null.
        if (orderDialog == null) {
            orderDialog = new AddGoodsCategoryDialog(getActivity(), this);
            orderDialog.showLogisticsLabels();
        }
        orderDialog.fillAndShow(expressCompany, trackingNumber);
    }

    @Override
    public void onPickerClick(View v, int what) {
        // what 2 opens the status popup; any other value treats v as a date TextView and opens the
        // date picker on it.
        if (what == 2) {
            if (statusPopup == null) {
                statusPopup = new OrderStatusPopup(getActivity());
                statusPopup.setOnStatusChangeListener(this);
            }
            statusPopup.showBelow(v);
        } else {
            dateTextView = (TextView) v;
            if (datePickerDialog == null) {
                datePickerDialog = DateDialogUtils.showDatePickerDialog(getActivity(), this);
            }
            String s = dateTextView.getText().toString();
            // The text is read as year-month-day, and the month is lowered by one because
            // DatePickerDialog months start at 0. Text without a dash, or with fewer than three
            // parts, leaves the picker on its previous date.
            if (s.contains("-")) {
                String[] split = s.split("-");
                if (split.length >= 3) {
                    datePickerDialog.updateDate(
                            StringUtils.convert2Int(split[0]),
                            StringUtils.convert2Int(split[1]) - 1,
                            StringUtils.convert2Int(split[2]));
                }
            }
            datePickerDialog.show();
        }
    }

    @Override
    public void onSearch(long startTime, long endTime, String orderNo, String status) {
        // Only orderNo is used as the keyword, and every search reloads from page 1.
        this.startTime = startTime;
        this.endTime = endTime;
        this.keyword = orderNo;
        // needReload makes the next showLoading show showLoading4; the model sends the times only
        // when they are above 0.
        needReload = true;
        loadOrders();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (dateTextView != null) {
            // The picker month starts at 0, so month 2 becomes 3 and is padded to 03, and a day of
            // 7 becomes 07, giving year-MM-dd text.
            month += 1;
            String monStr = month < 10 ? "0" + month : String.valueOf(month);
            String dayStr = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
            String format = String.format(Locale.getDefault(),
                    "%1$d-%2$s-%3$s",
                    year,
                    monStr,
                    dayStr);
            dateTextView.setText(format);
        }
    }

    @Override
    public void removeOrder() {
        // Removes the order stored by the last onDeliver.
        adapter.removeOrder(currentOrder);
    }

    @Override
    public void onConfirm(String logisticsCompany, String logisticsNumber) {
        // Stored so the dialog opens with these values for the next order.
        expressCompany = logisticsCompany;
        trackingNumber = logisticsNumber;
        needReload = true;
        ((OrderListPresenter) presenter).sendOrder(currentOrder.order_id, logisticsCompany, logisticsNumber);
    }

    @Override
    public void onStatusChanged(int statusId) {
        // The new status replaces the one from the arguments for all later loads, including
        // load-more.
        orderStatus = statusId;
        needReload = true;
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on resume only while this tab is marked visible to the user.
        if (getUserVisibleHint()) {
            loadOrders();
        }
    }

    private void loadOrders() {
        ((OrderListPresenter) presenter).loadOrders(true, orderStatus, isToPay, keyword, startTime, endTime);
    }

    private final OrderListAdapter adapter = new OrderListAdapter(this, this, this);
    @BindView(R.id.frag_common_pull_down_refresh)
    PtrClassicFrameLayout pullDownRefresh;
    @BindView(R.id.frag_common_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.frag_common_recyclerView)
    RecyclerView recyclerView;

    private String expressCompany = null;
    private String trackingNumber = null;
    private AddGoodsCategoryDialog orderDialog;

    private int orderStatus = 0;
    private int isToPay = 0;
    private boolean firstLoad = true;
    private boolean needReload = false;

    private OrderStatusPopup statusPopup;
    private TextView dateTextView;
    private DatePickerDialog datePickerDialog;

    private long startTime;
    private long endTime;
    private String keyword;

    private HistoryOrderBean.DataBean currentOrder;
}
