/*
 * Shows the payment proof images uploaded for an order and lets the merchant confirm receipt.
 * onInitViews parses the "order_id" extra written by start, hides the image row, sets up the
 * confirm button and then requests the image URLs. ImageListCallback appends one item per URL to
 * the row. The confirm button sends confirmPayPhoto for the same orderId, and ConfirmPayCallback
 * closes the screen on success. Both requests are built through ApiClientFactory(false) with
 * RequestUrlMaker params and run asynchronously.
 */
package com.zenlavik.bdw.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

import retrofit2.Call;

public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.picture_ly)
    LinearLayout linearLayout;
    @BindView(R.id.apg_btn_submit)
    Button button;
    @BindView(R.id.tips)
    TextView tvTips;
    /**
     * Each callback object is created once and reused for every request of its kind.
     */
    private final ResponseCallback<List<String>> imagesCallback = new ResponseCallback<>(new ImageListCallback());
    private final ResponseCallback<Object> confirmCallback = new ResponseCallback<>(new ConfirmPayCallback());
    /**
     * Passed to each image item added by PublishUtils.addPayPhotoItem.
     */
    private final View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };
    private List<String> imageUrls;
    /**
     * Stays 0 when the activity has no intent; both requests send this value.
     */
    private int orderId;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "支付凭证", false);

        showLoading();

        Intent intent = getIntent();
        if (intent != null) {
            // Integer.parseInt throws NumberFormatException when the extra is missing or not a
            // plain integer; "1024" becomes 1024.
            orderId = Integer.parseInt(intent.getStringExtra("order_id"));
        }
        requestPayPhoto();
    }

    /**
     * Sets the screen's initial state: the image row stays hidden until URLs arrive, and the
     * button gets its confirm text and handler.
     */
    private void showLoading() {
        linearLayout.setVisibility(View.GONE);
        tvTips.setText("请商家点开图片确认凭证之后，再确认收款哦。");
        button.setText("确认收款");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestUrlMaker urlMaker = new RequestUrlMaker();
                // Each click enqueues a new call whose result goes to confirmCallback.
                Call<ResponseBean<Object>> call = new ApiClientFactory(false).createService().confirmPayPhoto(urlMaker.buildParams(), orderId);
                call.enqueue(confirmCallback);
            }
        });
    }

    /**
     * Opens the image at uri in a full-screen dialog; tapping the image closes it.
     */
    public static void showFullImage(String uri, Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView ivOrderImage = new ImageView(context);
        ivOrderImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(uri).into(ivOrderImage);
        ivOrderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(ivOrderImage);
        dialog.show();
    }

    private void requestPayPhoto() {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        Call<ResponseBean<List<String>>> call = new ApiClientFactory(false).createService().showPayPhoto(urlMaker.buildParams(), orderId);
        call.enqueue(imagesCallback);
    }

    private void showImages(List<String> urls) {
        // An empty list leaves the row hidden; a null list throws here.
        if (urls.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < urls.size(); i++) {
                PublishUtils.addPayPhotoItem(linearLayout, imageClickListener, urls.get(i));
            }
        }
    }

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    private final class ConfirmPayCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
            super.onComplete();
            showLoading2();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object data, String message) {
            // On success the loading dialog is dismissed, the server message is shown and the
            // screen closes.
            dismissLoading();
            ToastUtils.showToast(message);
            finish();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int errCode, String message) {
            // On failure the screen stays open so the merchant can try again.
            dismissLoading();
            ToastUtils.showToast(message);
        }
    }

    private final class ImageListCallback extends BaseResponseCallback<List<String>> {
        @Override
        public void onSucceed(Call<ResponseBean<List<String>>> call, ResponseCallback<List<String>> callback, List<String> data, String message) {
            handleImages(call, callback, data, message);
        }

        public void handleImages(Call<ResponseBean<List<String>>> call, ResponseCallback<List<String>> callback, List<String> data, String message) {
            // Keeps the list in imageUrls, then showImages adds one item per URL.
            imageUrls = data;
            ToastUtils.showToast(message);
            showImages(data);
        }

        @Override
        public void onFailed(Call<ResponseBean<List<String>>> call, ResponseCallback<List<String>> callback, int errCode, String message) {
            // Failure only shows the message; the image row stays hidden.
            ToastUtils.showToast(message);
        }
    }
}
