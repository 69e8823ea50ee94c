/*
 * Collects payment proof images for one order and submits their upload keys. The order id comes
 * from the string extra that start puts into the intent. Tapping the picture slot opens the photo
 * picker, and each chosen photo is uploaded. When an upload completes, a new proof item is added
 * to the container, and the upload key is both mapped to that item and appended to picUrls.
 * Deleting an item removes it from the container and its key from picUrls. Submitting sends
 * picUrls as a JSON array together with the order id and closes the screen on success.
 */
package com.zenlavik.bdw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

public class UploadProofActivity extends BaseActivity {
    /**
     * The view the last pick started from. onPhotoSelected passes it along to the upload.
     */
    protected View selectedView;
    private int orderId;
    @BindView(R.id.picture_ly) LinearLayout bodyContainer;
    @BindView(R.id.ipap_btn_del) ImageView deleteImg;
    /**
     * Upload keys, in the order their uploads completed. This list is what gets submitted.
     */
    List<String> picUrls = new ArrayList<>();
    /**
     * Maps each added proof item to its upload key, so deleting the item can drop the right key
     * from picUrls.
     */
    private final Map<View, String> proofKeys = new HashMap<>();

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_upload_proof;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "支付凭证", false);
        deleteImg.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read as a string and parsed, so the order_id given to start must hold a
            // decimal integer such as "42".
            orderId = Integer.parseInt(intent.getStringExtra("order_id"));
        }
    }

    @OnClick(R.id.ipt_iv_pic1)
    public void onPicSelectClick(View v) {
        pickPicture(v, false);
    }

    @OnClick(R.id.apg_btn_submit)
    public void onSavePayPhoto() {
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        // Serialises the keys to a JSON array string. For example, keys a and b give ["a","b"],
        // and an empty list gives [].
        String picJson = new Gson().toJson(picUrls);
        ApiClientFactory apiFactory = new ApiClientFactory(false);
        apiFactory.getService().savePayPhoto(requestUrlMaker.buildParams(), orderId, picJson).enqueue(payPhotoCallback);
    }


    @Override
    protected void onPhotoSelected(String path) {
        PublishUtils.uploadCompressedImageWithCallback(
                this, selectedView, path, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Snapshots the current children so that the item added next can be found
                        // afterwards by comparing against this list.
                        List<View> before = new ArrayList<>();
                        for (int i = 0; i < bodyContainer.getChildCount(); i++) {
                            before.add(bodyContainer.getChildAt(i));
                        }
                        PublishUtils.addProofItem(bodyContainer, deleteClickListener, null);
                        // Each child that is missing from the snapshot is mapped to this upload's
                        // key.
                        for (int i = 0; i < bodyContainer.getChildCount(); i++) {
                            View child = bodyContainer.getChildAt(i);
                            if (!before.contains(child)) {
                                proofKeys.put(child, key);
                            }
                        }
                        picUrls.add(key);
                    }
                }
        );
    }

    protected void pickPicture(View containerLayout, boolean needCrop) {
        selectedView = containerLayout;
        // The container's current width and height are passed to the picker as the aspect hint.
        showPhotoPickerWithAspect(needCrop, containerLayout.getWidth(), containerLayout.getHeight());
    }

    public static void start(Context context, String order_id) {
        Intent intent = new Intent(context, UploadProofActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    //点击图片重新选择，点击X按钮删除该项
    private final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both the picture and the delete button of every item, and the
            // view id tells them apart.
            switch (v.getId()) {
                case R.id.ipt_iv_pic1:
                    // Tapping an item's picture starts a new pick, with that view as selectedView.
                    pickPicture(v, false);
                    break;
                case R.id.ipap_btn_del:
                    // The delete button's tag holds the whole item view. Removing the item from
                    // proofKeys returns its key, and that key is then removed once from picUrls.
                    View item = (View) v.getTag();
                    bodyContainer.removeView(item);
                    picUrls.remove(proofKeys.remove(item));
                    break;
            }
        }
    };

    /**
     * The same callback instance is reused for every submit.
     */
    private final ResponseCallback<Object> payPhotoCallback = new ResponseCallback<Object>(new SavePayPhotoCallback());

    private final class SavePayPhotoCallback extends BaseResponseCallback<Object> {
        @Override
        public void onComplete() {
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, Object obj, String message) {
            // On success the server message is shown and the screen closes. A failure only shows
            // the error, so the user stays on the screen and can submit again.
            ToastUtils.showToast(message);
            finish();
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, int errorCode, String errorMessage) {
            ToastUtils.showToast(errorMessage);
        }
    }
}
