/*
 * Shows a fixed set of idle categories. A tap maps the tapped view to a numeric type id and opens
 * SecondIdleTypeActivity with that id as a string. On start it also enqueues a category request
 * through ApiService, and the reply is handled by the inner IdleCategoryCallback. The screen
 * finishes itself when a MessageEvent carrying EventAction.IDLE_SUCCESS arrives, so it leaves the
 * back stack together with the screen it opened.
 */
package com.zenlavik.bdw.biz.personalspace.space.idle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.space.IdleCategory;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class ChooseIdleTypeActivity extends BaseActivity {
    /**
     * Holds the id set by the latest tap, which is read only right after onClick sets it.
     */
    private int selectedType;
    /**
     * Wraps IdleCategoryCallback so the enqueued request reports back through its onSucceed or
     * onFailed.
     */
    private ResponseCallback<IdleCategory> categoryCallback = new ResponseCallback<>(new IdleCategoryCallback());

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_idle_type;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        ApiService apiService = new ApiClientFactory(false).create();
        apiService.getIdleCate()
                .enqueue(categoryCallback);
    }

    @OnClick({R.id.ll_building, R.id.ll_rebuild, R.id.ll_car,
            R.id.ll_house, R.id.ll_tv, R.id.ll_number,
            R.id.ll_cloth, R.id.ll_skin, R.id.ll_expensive,
            R.id.ll_advert, R.id.ll_other})
    public void onClick(View view) {
        // Each of the eleven ids in the annotation above has its own case, so selectedType is
        // always reassigned before use. For example, a tap on ll_car yields 2 and opens the next
        // screen with "2".
        switch (view.getId()) {
            case R.id.ll_rebuild:
                selectedType = 11;
                break;
            case R.id.ll_building:
                selectedType = 18;
                break;
            case R.id.ll_car:
                selectedType = 2;
                break;
            case R.id.ll_tv:
                selectedType = 12;
                break;
            case R.id.ll_number:
                selectedType = 13;
                break;
            case R.id.ll_house:
                selectedType = 5;
                break;
            case R.id.ll_cloth:
                selectedType = 14;
                break;
            case R.id.ll_skin:
                selectedType = 15;
                break;
            case R.id.ll_expensive:
                selectedType = 16;
                break;
            case R.id.ll_advert:
                selectedType = 17;
                break;
            case R.id.ll_other:
                selectedType = 1;
                break;
        }
        // The id travels as a string because SecondIdleTypeActivity.start stores it as a String
        // extra, which is later passed unchanged to getCateList2.
        SecondIdleTypeActivity.start(this, "" + selectedType);
    }

    @OnClick(R.id.tv_back)
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Starts the screen from any Context with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseIdleTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // Finishing here when IDLE_SUCCESS is posted removes this chooser from the back stack, so
        // the user does not land on it again.
        if (event.msg.equals(EventAction.IDLE_SUCCESS)) {
            finish();
        }
    }

    private class IdleCategoryCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String rawJson) {
            // Casts the untyped payload to IdleCategory before passing it on, so the cast relies
            // on getIdleCate returning that type.
            onCategorySucceed(call, callback, (IdleCategory) data, rawJson);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {

        }

        public void onCategorySucceed(Call<ResponseBean<IdleCategory>> call, ResponseCallback<IdleCategory> callback,
                                      IdleCategory idleCategory, String rawJson) {

        }
    }


}
