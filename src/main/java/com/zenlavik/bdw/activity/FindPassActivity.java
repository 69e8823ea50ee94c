/*
 * Screen that inflates the same bendi_get_new_pass layout as ForgetPwdActivity but only sets its
 * toolbar title, with no input handling or presenter.
 */
package com.zenlavik.bdw.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;

public class FindPassActivity extends BaseActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.bendi_get_new_pass;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_get_code, false);
    }
}
