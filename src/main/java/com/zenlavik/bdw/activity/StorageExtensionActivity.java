/*
 * Loads a storage contact record from the API and shows its text and image, while the state layout
 * switches between loading, normal, empty and error views. onInitViews wires the layout's retry
 * listener and the contact button, then calls onStateClick once to send the first request. Each
 * retry tap on the state layout sends the same request again. A successful response goes through
 * onSucceed and onContactsLoaded into showContacts. showContacts stores the record in the contacts
 * field, which the button reads later for its user id.
 */
package com.zenlavik.bdw.activity;

import am.widget.stateframelayout.StateFrameLayout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.StorageContactsBean;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

/**
 * 存储空间扩充
 */

public class StorageExtensionActivity extends BaseActivity implements StateFrameLayout.OnStateClickListener, ResponseCallback.OnResponseListener {
    @BindView(R.id.ase_sfl)         StateFrameLayout sfl;
    @BindView(R.id.ase_tv_contacts) TextView         tvContacts;
    @BindView(R.id.bt_contact_server)
    Button  bt_contact_server;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Starts as an empty bean, so a button tap before any response still has an object to read a
     * user id from. showContacts replaces it with each loaded record.
     */
    StorageContactsBean contacts = new StorageContactsBean();

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_storage_extension;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "存储空间扩充", false);
        sfl.setOnStateClickListener(this);
        bt_contact_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsActivity.startByUserIdString(v.getContext(), contacts.getUser_id(), 4);
            }
        });
        // Sends the first request through the state-click handler. onStateClick never reads its argument, so
        // null is passed.
        onStateClick(null);
    }

    private void showContacts(StorageContactsBean contacts) {
        this.contacts = contacts;
        // A null record is stored, but the screen is left alone, so the previous text and image
        // stay visible.
        if (contacts != null) {
            contacts.setText(tvContacts);
            GlideUtil.loadImage(iv,contacts.getImg_url());
        }
    }

    @Override
    public void onStateClick(StateFrameLayout v) {
        // Switches to the loading view before the request. The callback methods below then switch
        // it to the normal, empty or error view.
        sfl.loading();
        new MainApiClient(false).getService().getStorageContacts()
                .enqueue(new ResponseCallback<>(null, this));
    }

    @Override
    public void onComplete() {
        sfl.normal();
    }

    @Override
    public void onEmpty(Call call, ResponseCallback responseCallback, int errorCode, String errorMessage) {
        sfl.empty();
    }

    @Override
    public void onSucceed(Call call, ResponseCallback responseCallback, Object obj, String message) {
        // The cast assumes the callback delivers a StorageContactsBean, which matches the response
        // type of the getStorageContacts request.
        onContactsLoaded(call, responseCallback, (StorageContactsBean) obj, message);
    }

    @Override
    public void onFailed(Call call, ResponseCallback responseCallback, int errorCode, String errorMessage) {
        ToastUtils.showToast(errorMessage);
        sfl.error();
    }

    public void onContactsLoaded(Call<ResponseBean<StorageContactsBean>> call, ResponseCallback<StorageContactsBean> responseCallback, StorageContactsBean storageContactsBean, String msg) {
        showContacts(storageContactsBean);
    }
}
