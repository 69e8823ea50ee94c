/*
 * Confirms that a card was added and offers a button that opens BalanceActivity. BankAddActivity
 * opens it after a successful bind, and it carries no extras.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;

/**
 * desc: 绑定成功页面
 */
public class BindSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_getCash)
    Button btnGetCash;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_band_success;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "添加成功");
        // Selected only changes the button's look; clicks reach the bound onClick either way.
        btnGetCash.setSelected(true);
    }

    @OnClick(R.id.btn_getCash)
    public void onClick(View v) {
        BalanceActivity.start(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BindSuccessActivity.class);
        context.startActivity(starter);
    }
}
