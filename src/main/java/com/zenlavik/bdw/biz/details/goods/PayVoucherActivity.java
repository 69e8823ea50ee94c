package com.zenlavik.bdw.biz.details.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import app.permission.annotation.OnPermissionGranted;
import app.permission.PermissionRequest;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;

@SuppressWarnings("WeakerAccess")
public class PayVoucherActivity extends BaseActivity {

    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, PayVoucherActivity.class));
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_pay_voucher;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "上传支付凭证", true);
    }

    @OnPermissionGranted(requestCode = 10002)
    private void requestSelectPhotoSucceed() {
        initPhotoSelect();
        photoSelectUtils.selectPhoto();
    }

    @OnClick(R.id.pvi_image1)
    public void onAdd() {
        PermissionRequest.requestPermissions3(activity,
                10002,
                new String[]{}
        );
    }


    @OnClick(R.id.pvi_btn_upload)
    public void onUpload() {

    }

}
