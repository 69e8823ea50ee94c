/*
 * Hosts the cart screen: it loads the cart through the presenter, hands the result to
 * CartItemsView, and switches the bottom button between settle and delete modes. Count edits and
 * deletes go out through the presenter and come back through the view contract callbacks, which
 * update rows and the total. firstLoad picks a full-screen loading state for a fresh load and a
 * dialog for edits, so the list stays on screen while they run.
 */
package com.zenlavik.bdw.biz.settle.cart;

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
import com.zenlavik.bdw.bean.cart.ShopCartBean;
import com.zenlavik.bdw.biz.settle.order.OrderActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.RichTextUtils;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;

import java.util.Locale;

public class CartListActivity extends BasePresenterActivity
        implements StateFrameLayout.OnStateClickListener, View.OnClickListener, CartItemsView.SelectionListener,
        CartContract.CartViewContract, CartItemHolder.CartCountListener {
    @BindView(R.id.acl_rsv) ResizeScrollView scrollView;
    @BindView(R.id.acl_sfl) StateFrameLayout sfl;
    @BindView(R.id.acl_list) ViewGroup vgContainer;
    @BindView(R.id.toolbar_right_text) TextView tvEditOrDone;
    @BindView(R.id.acl_llty_settle) View vgSettle;
    @BindView(R.id.acl_tv_total) TextView tvTotal;
    @BindView(R.id.acl_btn_settle) TextView tvSettle;
    @BindView(R.id.acl_btn_select_all) View vBottomSelectAll;
    private CartItemsView cartItemsView;
    private boolean firstLoad = true;
    private int pendingCount = 0;
    private int pendingNewCount = 0;

    @Override
    protected CartPresenter createPresenter() {
        return createCartPresenter();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CartListActivity.class));
    }

    /**
     * Protected, so a subclass can return a different presenter.
     */
    protected CartPresenter createCartPresenter() {
        return new CartPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_cart_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "购物车", false);
        needLogin();
        cartItemsView = new CartItemsView(vgContainer, this, this);
        sfl.setOnStateClickListener(this);
        // Runs the first load through the same path as the state frame's click; the argument is
        // not used.
        onStateClick(null);
    }

    @Override
    public void showLoading() {
        // True for a fresh load, so the whole frame shows loading; edits set it false and get a
        // dialog instead.
        if (firstLoad) {
            sfl.loading();
        } else {
            showLoading2();
        }
    }

    @Override
    public void hideLoading() {
        sfl.normal();
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        sfl.empty();
    }

    @Override
    public void showMessage(String msg) {
        // The frame switches to its error state; msg is not shown.
        sfl.error();
    }

    @Override
    public void showCart(ShopCartBean cartBean) {
        // Each new cart resets the screen to settle mode: edit label, untagged settle button, zero
        // total and select-all cleared, matching the unselected rows bindCart creates.
        tvEditOrDone.setVisibility(View.VISIBLE);
        tvEditOrDone.setText("编辑");
        tvEditOrDone.setOnClickListener(this);
        tvSettle.setText("结算");
        tvSettle.setTag(null);
        tvSettle.setBackgroundResource(R.drawable.bg_common_theme_btn_no_radius);
        updateTotal(0f);
        RichTextUtils.colorRichText(tvTotal, R.color.textColor_333333);
        vBottomSelectAll.setSelected(false);
        cartItemsView.setSelectAllView(vBottomSelectAll);
        cartItemsView.bindCart(cartBean);
    }

    @Override
    public void onCartChanged() {
        // Runs after a delete succeeds; when no rows remain, the empty state shows and the edit
        // toggle is hidden.
        cartItemsView.removeSelected();
        if (cartItemsView.isEmpty()) {
            sfl.empty();
            tvEditOrDone.setVisibility(View.GONE);
        }
    }

    @Override
    public void addCartSucceed(View view) {
        // pendingNewCount comes from the onCountChange that started this request.
        cartItemsView.setItemCount(view, pendingNewCount);
    }

    @Override
    public void addCartFailed(View view) {
        cartItemsView.revertItemCount(view, pendingCount);
    }

    @Override
    public void onStateClick(StateFrameLayout sfl) {
        // Without a login the frame just shows empty; otherwise the load counts as fresh.
        if (needLogin()) {
            this.sfl.empty();
        } else {
            firstLoad = true;
            ((CartPresenter) presenter).loadCart();
        }
    }

    @OnClick(R.id.acl_btn_select_all)
    public void onSelectAllClick(View view) {
        boolean currentSelected = view.isSelected();
        view.setSelected(!currentSelected);
        cartItemsView.selectAll(!currentSelected);
    }

    @OnClick(R.id.acl_btn_settle)
    public void onSettleClick(View view) {
        // A null tag means settle mode; edit mode tags the button with 0.
        if (view.getTag() == null) { // settle
            firstLoad = false;
            OrderActivity.start(this, cartItemsView.getSelectedGoodsJson());
        } else { // delete
            firstLoad = false;
            showConfirmDialog("确定删除吗?");
        }
    }

    @Override
    protected void onConfirmPositive() {
        ((CartPresenter) presenter).deleteCart(cartItemsView.getSelectedCartIds());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_text:
                // The label text holds the mode: edit switches to delete mode, done switches back.
                if (TextUtils.equals("编辑", tvEditOrDone.getText().toString())) {
                    tvEditOrDone.setText("完成");
                    tvSettle.setText("删除");
                    tvSettle.setTag(0);
                    tvSettle.setBackgroundResource(R.drawable.bg_common_del_btn_no_radius);
                } else {
                    tvEditOrDone.setText("编辑");
                    tvSettle.setText("结算");
                    tvSettle.setTag(null);
                    tvSettle.setBackgroundResource(R.drawable.bg_common_theme_btn_no_radius);
                }
                break;
        }
    }

    @Override
    public void onSelectionChanged() {
        updateTotal(cartItemsView.getSelectedTotal());
    }

    private void updateTotal(float totalPrice) {
        // Disabled at zero, so nothing can be settled or deleted without a selection that totals
        // above zero. A total of 19.8 reads "合计: ¥ 19.80", with two decimals in the device locale.
        tvSettle.setEnabled(totalPrice > 0);
        tvTotal.setText(String.format(Locale.getDefault(), "合计: ¥ %1$.2f", totalPrice));
        RichTextUtils.colorRichText(tvTotal, R.color.textColor_333333);
    }

    @Override
    public void onCountChange(View view, ShopCartBean.DataBean.GoodsInfoBean goods, int number, boolean increase) {
        // The bean's num stays unchanged here; only addCartSucceed stores the new count.
        firstLoad = false;
        // Keeps the count before the change and the requested count for the response callbacks.
        this.pendingCount = goods.num;
        this.pendingNewCount = number;
        ((CartPresenter) presenter).addCart(view, goods.goods_id, number);
    }

    @Override
    public void onStringCodeEvent(String code) {
        // Closes the cart once payment or order placement reports success.
        if (TextUtils.equals(code, "wechat_pay_succeed") || TextUtils.equals(code, EventAction.ORDER_SUCCEED)) {
            finish();
        }
    }
}
