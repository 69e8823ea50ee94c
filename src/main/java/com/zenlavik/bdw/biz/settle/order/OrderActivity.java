/*
 * Runs the order confirmation screen. It loads a preview for the goods string from the intent,
 * lays out shops and goods through OrderShopListBuilder, keeps the delivery address in
 * OrderAddressHolder, and submits through OrderSettlePresenter. onInitViews calls onStateClick,
 * which asks the presenter for both loads; the presenter answers through the OrderView callbacks.
 * Quantity and integral changes in goods rows pass through the builder into onNumChange and
 * onIntegralChange, which refresh the count and total views. Address events from the event bus
 * rebind the address, or clear it when its id is reported.
 */
package com.zenlavik.bdw.biz.settle.order;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.bean.order.OrderInfoBean;
import com.zenlavik.bdw.bean.order.OrderSucceedBean;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.biz.settle.pay.PersonalPayTypeActivity;
import com.zenlavik.bdw.biz.settle.pay2.PayTypeActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 确认订单
 * {@link OrderSettlePresenter}
 */
public class OrderActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener,
        OrderContract.OrderView, GoodsItemHolder.GoodsChangeListener {

    /**
     * goods_info is the raw string later passed to previewOrder. is_from_cart is true only when
     * the caller is a CartListActivity.
     */
    public static void start(Context context, String goodsInfo) {
        LogUtils.debug("XZQ", "goodsInfo = " + goodsInfo);
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("goods_info", goodsInfo);
        intent.putExtra("is_from_cart", (context instanceof CartListActivity));
        context.startActivity(intent);
    }

    @BindView(R.id.aol_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.aol_btn_submit)
    View btnSubmit;
    @BindView(R.id.aol_tv_total)
    TextView tvTotal;
    @BindView(R.id.aol_tv_count)
    TextView tvCount;
    @BindView(R.id.aol_container)
    ViewGroup vgContainer;
    private OrderAddressHolder addressHolder;
    private OrderShopListBuilder shopListBuilder;
    /**
     * Null until showOrderInfo runs. onNumChange checks for this before updating the totals.
     */
    private OrderInfoBean orderInfo;
    /**
     * Set by setRemark, which may run before or after showOrderInfo. Both paths hand it to the
     * builder, so the goods get it either way.
     */
    private String remark;
    private String goodsInfo;
    /**
     * Picks the loading style. A submit sets this to false, and a reload through onStateClick sets
     * it back to true.
     */
    private boolean firstLoad = true;
    /**
     * Changes how totals are priced, and whether showOrderInfo toggles the submit button.
     */
    private boolean fromCart = false;

    protected OrderSettlePresenter newPresenter() {
        return new OrderSettlePresenter(this);
    }

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "确认订单", false);
        goodsInfo = getIntent().getStringExtra("goods_info");
        fromCart = getIntent().getBooleanExtra("is_from_cart", false);
        addressHolder = new OrderAddressHolder(findViewById(R.id.ioh_llty));
        // With no address bound, the add-address button shows until showAddress or an address
        // event supplies one.
        addressHolder.clearAddress();
        sfl.setOnStateClickListener(this);
        // Starts the first load by the same path as a retry from the error state.
        onStateClick(null);
    }

    @Override
    public void showLoading() {
        // A first load or retry swaps the whole frame to its loading state. A submit keeps the
        // page visible and uses the separate loading from showLoading2.
        if (firstLoad) {
            sfl.loading();
        } else {
            showLoading2();
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are reset, because hideLoading cannot tell which one was shown.
        sfl.normal();
        dismissLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {
        // The message text is ignored. The frame switches to its error state, and a tap there
        // reaches onStateClick to retry.
        sfl.error();
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if (TextUtils.equals(EventAction.USER_ADDRESS_CHANGE, event.msg)) {
            // A bean is a selected or edited address and is bound. An Integer clears the address
            // only when it equals the bound id: with address 7 bound, event 7 clears it and event
            // 8 leaves it.
            if (event.data instanceof AddressDetailBean) {
                AddressDetailBean detailBean = (AddressDetailBean) event.data;
                addressHolder.bindAddress(detailBean);
            } else if (event.data instanceof Integer) {
                int addrId = (int) event.data;
                AddressDetailBean detailBean = addressHolder.getAddress();
                if (detailBean != null && detailBean.getAddr_id() == addrId) {
                    addressHolder.clearAddress();
                }
            }
        }
    }

    @OnClick(R.id.aol_btn_submit)
    public void onSubmit() {
        String shopInfo = shopListBuilder.serializeGoods();
        int addressId = addressHolder.getAddressId();
        // getAddressId returns -1 when nothing is bound, so a missing address stops the submit
        // here with a toast.
        if (addressId <= 0) {
            ToastUtils.showToast("请先添加收货地址");
            return;
        }
        // Makes the submit request use the dialog loading instead of replacing the page.
        firstLoad = false;
        ((OrderSettlePresenter) presenter).submitOrder(addressId, shopInfo);
    }

    @Override
    public void showOrderInfo(OrderInfoBean orderInfoBean) {
        this.orderInfo = orderInfoBean;
        // A new builder is made for each preview, and it receives the remark stored so far.
        shopListBuilder = new OrderShopListBuilder(vgContainer);
        shopListBuilder.setByNumChangeListener(this);
        if (!TextUtils.isEmpty(remark)) {
            shopListBuilder.setRemark(remark);
        }
        shopListBuilder.addShops(orderInfoBean, fromCart);
        orderInfo.setNum(tvCount);
        orderInfo.setTotalPrice(tvTotal, fromCart);

        // Only non-cart orders enable or disable submit by emptiness. From the cart, the button
        // keeps its current state.
        if (!fromCart) {
            btnSubmit.setEnabled(!orderInfo.isEmpty());
        }
    }

    @Override
    public void showAddress(AddressDetailBean detailBean) {
        addressHolder.bindAddress(detailBean);
    }

    @Override
    public void showSucceed(OrderSucceedBean bean) {
        //出现付款页面
        if (shopListBuilder.isUnfolded()) {
            PersonalPayTypeActivity.start(this, shopListBuilder.getShopId(), bean.order_id);
        } else {
            EventBus.getDefault().post(EventAction.ORDER_SUCCEED);//发送创建订单成功的消息
            PayTypeActivity.start(this, bean.order_id, bean.pid);
        }
        finish();
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
        if (shopListBuilder != null) {
            shopListBuilder.setRemark(remark);
        }
    }

    @Override
    public void onNumChange(View itemView, int currentNum, String price) {
        if (orderInfo != null) {
            // total_num takes the number the row reported, then both views are redrawn from
            // orderInfo.
            orderInfo.total_num = currentNum;
            orderInfo.setNum(tvCount);
            orderInfo.setTotalPrice(tvTotal, fromCart);
        }
    }

    @Override
    public void onIntegralChange(View itemView) {
        // The integral path prices the total from remark, while the quantity path prices it from
        // fromCart.
        orderInfo.setTotalPrice(remark, tvTotal);
    }

    @Override
    public void onStateClick(StateFrameLayout v) {
        // Each retry goes back to the full-frame loading style and reloads both the icm data and
        // the order preview.
        firstLoad = true;
        ((OrderSettlePresenter) presenter).loadIcm();
        ((OrderSettlePresenter) presenter).previewOrder(goodsInfo);
    }
}
