/*
 * Hosts the order detail screen. It reads the order ID and the shop-mode flag from its launch
 * Intent, gives the flag to OrderDetailsPresenter, then asks the presenter for the order. The
 * StateFrameLayout shows the loading and error states of that fetch, and a tap on it repeats the
 * fetch. A loaded order is handed back to the presenter, which fills this activity's views. The
 * screen closes itself when the presenter calls closePage, or on a comment-success or
 * payment-success event.
 */
package com.zenlavik.bdw.biz.deal.history.buyer.details;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.bean.order.HistoryOrderBean;
import com.zenlavik.bdw.event.EventAction;

import de.greenrobot.event.Subscribe;

public class OrderDetailsActivity extends BasePresenterActivity
        implements OrderDetailsContract.OrderDetailsView, StateFrameLayout.OnStateClickListener {

    @BindView(R.id.abod_sfl)
    StateFrameLayout sfl;
    private String orderId = null;
    private boolean firstLoad = true;

    /**
     * oneKey is stored as is_from_shop; true opens the screen in seller mode, where the order is
     * fetched by shop ID and the action button offers one-tap shipping.
     */
    public static void start(Context context, String orderId, boolean oneKey) {
        Intent starter = new Intent(context, OrderDetailsActivity.class);
        starter.putExtra("order_id", orderId);
        starter.putExtra("is_from_shop", oneKey);
        context.startActivity(starter);
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_buyer_order_details;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "订单详情", false);
        orderId = getIntent().getStringExtra("order_id");
        // The flag must reach the presenter before the first fetch, so the request carries the
        // shop ID instead of the user ID.
        boolean fromShop = getIntent().getBooleanExtra("is_from_shop", false);
        ((OrderDetailsPresenter) presenter).setOneKeyMode(fromShop);
        sfl.setOnStateClickListener(this);
        // onStateClick resets firstLoad and requests the order, so this starts the initial load.
        onStateClick(null);
    }

    @Override
    public void showLoading() {
        // Only the first loading call after onStateClick goes to the state layout; later calls,
        // such as from confirm or send, use showLoading2.
        if (firstLoad) {
            firstLoad = false;
            sfl.loading();
        } else {
            showLoading2();
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared, since showLoading may have used either the state layout or
        // the dialog.
        dismissLoading();
        sfl.normal();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {
        // A failure switches to the error state; a tap on it runs onStateClick and retries the
        // fetch.
        sfl.error();
    }

    @Override
    public void showOrder(HistoryOrderBean.DataBean order) {
        ((OrderDetailsPresenter) presenter).bindOrder(this, order);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout) {
        firstLoad = true;
        ((OrderDetailsPresenter) presenter).loadOrderDetail(orderId);
    }

    @SuppressWarnings("unused")
    @Override
    @Subscribe
    public void onStringCodeEvent(String event) {
        //Des：评价订单成功
        //Des：微信支付成功
        if (EventAction.COMMENT_ORDER_SUCCEED.equals(event) || "wechat_pay_succeed".equals(event)) {
            finish();
        }
    }
}
