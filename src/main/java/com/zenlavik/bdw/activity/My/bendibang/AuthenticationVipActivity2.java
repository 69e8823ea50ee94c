/*
 * Shows the same subordinate list as AuthenticationVipActivity. It reads level and user_id from
 * the Intent, sets the toolbar title and posts the same request, but uses
 * AuthenticationVipAdapter2 and attaches no row click handler. On success parseSubordinates fills
 * dataList and sets the adapter, and then onSubordinatesLoaded runs, which does nothing.
 */
package com.zenlavik.bdw.activity.My.bendibang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.bendibang.AuthenticationVipAdapter2;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.bendibang.AuthenticationVipBean;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationVipActivity2 extends BaseActivity {
    @BindView(R.id.rvAuthenticationVip)
    RecyclerView rvAuthenticationVip;
    private int level;
    private String title;
    private String userId;
    private List<AuthenticationVipBean.DataBean> dataList = new ArrayList<>();
    private AuthenticationVipAdapter2 adapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_authentication_vip;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // AuthenticationVipActivity.startWithUser passes level -1, which selects the short title.
        level = getIntent().getIntExtra("level", 0);
        userId = getIntent().getStringExtra("user_id");

        if (level == 0) {
            title = "下级普通会员";
        } else if (level == 1) {
            title = "下级认证会员";
        } else if (level == 2) {
            title = "下级本地帮";
        } else if (level == -1) {
            title = "下级";
        }
        setToolbarTitleWithIcon(R.id.toolbar, title, true);
        showLoading();
    }

    private void showLoading() {
        // A missing or empty user_id falls back to BaseApp.getUserId().
        if (TextUtils.isEmpty(userId)){
            userId = BaseApp.getUserId();
        }
        // No failure callback is overridden, so after an error the RecyclerView keeps no adapter.
        OkGo.<String>post("http://api.service.example/api.php/Partner/subordinateList")
                .params("user_id", userId)
                .params("level", level)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        parseSubordinates(response.body());
                        onSubordinatesLoaded();
                    }
                });
    }

    private void parseSubordinates(String json) {
        AuthenticationVipBean bean;
        try {
            bean = new Gson().fromJson(json, AuthenticationVipBean.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        // A JsonParseException, a null bean or a null data array all give an empty items list, so
        // the adapter is still installed and the screen shows no rows.
        List<AuthenticationVipBean.DataBean> items = bean != null && bean.getData() != null
                ? bean.getData() : new ArrayList<AuthenticationVipBean.DataBean>();
        for (AuthenticationVipBean.DataBean data : items) {
            data.setFace(data.getFace());
            data.setReal_name(data.getReal_name());
            data.setTime(data.getTime());
            data.setOrder_number(data.getOrder_number());
            data.setShare_money(data.getShare_money());
            // Rows accumulate in dataList across calls because nothing clears it.
            dataList.add(data);
        }
        adapter = new AuthenticationVipAdapter2(dataList,this);
        rvAuthenticationVip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAuthenticationVip.setAdapter(adapter);
    }

    private void onSubordinatesLoaded() {
    }
}
