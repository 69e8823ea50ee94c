package com.zenlavik.bdw.adapter.bendibang;

import android.content.Context;

import com.zenlavik.bdw.bean.bendibang.AuthenticationVipBean;

import java.util.List;

/**
 * The subordinate rows of another user's list; the same rows as AuthenticationVipAdapter.
 */
public class AuthenticationVipAdapter2 extends AuthenticationVipAdapter {

    public AuthenticationVipAdapter2(List<AuthenticationVipBean.DataBean> dataList, Context context) {
        super(dataList, context);
    }
}
