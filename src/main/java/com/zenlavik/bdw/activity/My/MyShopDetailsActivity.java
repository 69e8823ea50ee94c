/*
 * Shows the shop details menu and sends each tapped entry to the screen that edits it. onInitViews
 * sets the title and, when BaseApp.isSpecialAccount() is true, hides the logo entry and relabels
 * the name entry. onClick is reached through the listeners that MyShopDetailsActivity_ViewBinding
 * installs, and it branches on the tapped view's id.
 */
package com.zenlavik.bdw.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.shop.EditShopInfoActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;

/**
 * 商城店铺资料
 */
public class MyShopDetailsActivity extends BaseActivity {
    /**
     * Starts this screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyShopDetailsActivity.class));
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_my_shop_details;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "商城店铺资料", false);

        // A view set to GONE cannot be tapped, so for special accounts the logo case in onClick
        // cannot be reached by a tap.
        findViewById(R.id.amsd_btn_shop_logo).setVisibility(
                BaseApp.isSpecialAccount() ? View.GONE : View.VISIBLE);

        TextView tvName = (TextView) findViewById(R.id.amsd_btn_space_name);
        tvName.setText(BaseApp.isSpecialAccount() ? "超级IP名称" : "店铺名称");
    }

    @OnClick({R.id.amsd_btn_shop_logo, R.id.amsd_btn_space_name,
            R.id.amsd_btn_address_details, R.id.amsd_btn_trade,
            R.id.amsd_btn_social_qr_code, R.id.amsd_btn_gathering_qr_code})
    public void onClick(View view) {
        // Only the six ids listed in @OnClick are wired to this method, so each case matches
        // exactly one entry.
        switch (view.getId()) {
            case R.id.amsd_btn_shop_logo:
                MyBindPhoneActivity.start(this, 4);
                break;
            case R.id.amsd_btn_space_name:
                EditShopInfoActivity.start(this, 1);
                break;
            case R.id.amsd_btn_address_details:
                EditShopInfoActivity.start(this, 2);
                break;
            case R.id.amsd_btn_trade:
                MyJobActivity.start(this, 1);
                break;
            case R.id.amsd_btn_social_qr_code:
                // The social entry passes 0 and the gathering entry passes 1, the same pairing
                // MyStoreInfoActivity uses for its two QR code rows.
                MyErweimaActivity.start(this, 0);
                break;
            case R.id.amsd_btn_gathering_qr_code:
                MyErweimaActivity.start(this, 1);
                break;
        }
    }
}
