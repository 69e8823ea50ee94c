/*
 * Store information screen whose rows open editing screens. onInitViews sets only the toolbar
 * title. onViewClicked, wired by MyStoreInfoActivity_ViewBinding, puts an int under the key "type"
 * in a Bundle and passes it through globalTools.startIntentActivity to start either
 * MyStoreNameActivity or MyErweimaActivity.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;

public class MyStoreInfoActivity extends BaseActivity {

    /**
     * These fields are bound from activity_store_info by MyStoreInfoActivity_ViewBinding, and they
     * become null after its unbind.
     */
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.tv_store_locate)
    TextView tvStoreLocate;
    @BindView(R.id.ll_store_locate)
    LinearLayout llStoreLocate;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.ll_store_address)
    LinearLayout llStoreAddress;
    @BindView(R.id.tv_industry_involved)
    TextView tvIndustryInvolved;
    @BindView(R.id.ll_industry_involved)
    LinearLayout llIndustryInvolved;
    @BindView(R.id.ll_social_contact_erweima)
    LinearLayout llSocialContactErweima;
    @BindView(R.id.ll_proceeds_erweima)
    LinearLayout llProceedsErweima;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_store_info;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Uses the same title as MyShopDetailsActivity.
        setToolbarTitleWithIcon(R.id.toolbar, "商城店铺资料", false);
    }

    @OnClick({R.id.ll_shop_name, R.id.ll_store_locate, R.id.ll_store_address, R.id.ll_industry_involved, R.id.ll_social_contact_erweima, R.id.ll_proceeds_erweima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_name:
                // Each case declares its Bundle under its own name because all cases of a switch
                // share one scope.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0); // 0店铺名称，1店铺地址
                globalTools.startIntentActivity(activity, MyStoreNameActivity.class, bundle);
                break;
            case R.id.ll_store_locate:
                Bundle b = new Bundle();
                // The locate row sends 2, so MyStoreNameActivity receives three type values from
                // this screen: 0 for the name, 1 for the address and 2 for the location.
                b.putInt("type", 2); // 0店铺名称，1店铺地址
                globalTools.startIntentActivity(activity, MyStoreNameActivity.class, b);
                break;
            case R.id.ll_store_address:
                Bundle b2 = new Bundle();
                b2.putInt("type", 1); // 0店铺名称，1店铺地址
                globalTools.startIntentActivity(activity, MyStoreNameActivity.class, b2);
                break;
            case R.id.ll_social_contact_erweima:
                Bundle b3 = new Bundle();
                // MyErweimaActivity gets the same 0 and 1 that MyShopDetailsActivity passes
                // through its start method for these two QR code entries.
                b3.putInt("type", 0); // 0社交二维码，1收款二维码
                globalTools.startIntentActivity(activity, MyErweimaActivity.class, b3);
                break;
            case R.id.ll_proceeds_erweima:
                Bundle b4 = new Bundle();
                b4.putInt("type", 1); // 0社交二维码，1收款二维码
                globalTools.startIntentActivity(activity, MyErweimaActivity.class, b4);
                break;
        }
    }


}
