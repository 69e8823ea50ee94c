/*
 * Handles the four bottom-bar buttons of the goods details screen: the constructor registers this
 * listener on each button, and onClick routes by view id. The call button works without a login.
 * The other three stop at needLogin, then either open the cart screen or ask the presenter to add
 * the goods by goods_id.
 */
package com.zenlavik.bdw.biz.details.goods;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.goods.GoodsDetailsBean;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.tools.ToastUtils;

/**
 * The bottom bar of the goods details: call the seller, open the cart, add to the cart, or buy
 * (add and go to the cart). Cart actions need a login.
 */
class GoodsDetailsActionListener implements View.OnClickListener {

    private final GoodsDetailsPresenter presenter;
    private final GoodsDetailsBean.GoodsDetailBean detail;

    GoodsDetailsActionListener(GoodsDetailsPresenter presenter, ViewGroup bottomBar, GoodsDetailsBean.GoodsDetailBean detail) {
        this.presenter = presenter;
        this.detail = detail;
        bottomBar.findViewById(R.id.agd_btn_call).setOnClickListener(this);
        bottomBar.findViewById(R.id.agd_btn_cart).setOnClickListener(this);
        bottomBar.findViewById(R.id.agd_btn_add_cart).setOnClickListener(this);
        bottomBar.findViewById(R.id.agd_btn_buy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The context is cast to BaseActivity, so the bar must sit inside one.
        BaseActivity activity = (BaseActivity) v.getContext();
        if (v.getId() == R.id.agd_btn_call) {
            if (TextUtils.isEmpty(detail.mobile)) {
                ToastUtils.showToast("暂无联系电话");
            } else {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.mobile)));
            }
            return;
        }
        // The call button has already returned above, so it skips this check; every other click
        // stops here when needLogin says a login is needed.
        if (activity.needLogin()) return;
        switch (v.getId()) {
            case R.id.agd_btn_cart:
                CartListActivity.start(activity);
                break;
            case R.id.agd_btn_add_cart:
                presenter.quickAddToCart(detail.goods_id);
                break;
            case R.id.agd_btn_buy:
                // On success the cart opens (openCart).
                presenter.addToCart(detail.goods_id);
                break;
        }
    }
}
