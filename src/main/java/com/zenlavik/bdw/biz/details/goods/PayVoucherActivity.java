/*
 * Collects payment-proof photos for an order and submits them. Each photo that is picked is
 * compressed and uploaded through PublishUtils, and the key from its completion handler is
 * appended to picUrls. onUpload then sends the order id with picUrls as a JSON array through
 * savePayPhoto. Photo picking starts only after permission request 10002 is granted.
 */
package com.zenlavik.bdw.biz.details.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import app.permission.annotation.OnPermissionGranted;
import app.permission.PermissionRequest;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

@SuppressWarnings("WeakerAccess")
public class PayVoucherActivity extends BaseActivity {

    /**
     * Does nothing when context is null; the order id is passed as a string extra.
     */
    public static void start(Context context, String orderId) {
        if (context != null) {
            context.startActivity(new Intent(context, PayVoucherActivity.class).putExtra("order_id", orderId));
        }
    }

    /**
     * Uploaded keys in completion order; only the upload handler adds to it.
     */
    private final List<String> picUrls = new ArrayList<>();

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_pay_voucher;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "上传支付凭证", true);
    }

    /**
     * Must match the request code used in onAdd. initPhotoSelect is called before selectPhoto.
     */
    @OnPermissionGranted(requestCode = 10002)
    private void requestSelectPhotoSucceed() {
        initPhotoSelect();
        photoSelectUtils.selectPhoto();
    }

    @OnClick(R.id.pvi_image1)
    public void onAdd() {
        // The photo picker opens from the grant callback, not from here.
        PermissionRequest.requestPermissions3(activity,
                10002,
                new String[]{}
        );
    }


    @Override
    protected void onPhotoSelected(String path) {
        // The pvi_image1 view is passed to the upload, and the key is appended when the handler
        // fires.
        PublishUtils.uploadCompressedImageWithCallback(this, findViewById(R.id.pvi_image1), path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                picUrls.add(key);
            }
        });
    }

    @OnClick(R.id.pvi_btn_upload)
    public void onUpload() {
        // order_id must be a decimal integer string, or Integer.parseInt throws. Only keys whose
        // uploads have completed by the time of this tap are sent.
        new ApiClientFactory(false).getService().savePayPhoto(new RequestUrlMaker().buildParams(),
                Integer.parseInt(getIntent().getStringExtra("order_id")), new Gson().toJson(picUrls))
                .enqueue(new ResponseCallback<Object>(new BaseResponseCallback<Object>() {
                    @Override
                    public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
                        // Success shows the server message and closes the page; failure only shows
                        // the message, so the user can try again.
                        ToastUtils.showToast(message);
                        finish();
                    }

                    @Override
                    public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String message) {
                        ToastUtils.showToast(message);
                    }
                }));
    }

}
