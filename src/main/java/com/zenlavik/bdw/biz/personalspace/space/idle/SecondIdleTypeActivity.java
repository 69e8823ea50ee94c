/*
 * Loads the subcategories of one idle type and shows them in a four-column grid whose cells open
 * the publish screen. The type id arrives as an intent extra set by start, is read in onInitViews
 * and is sent to getCateList2. The response goes through CategoryListCallback, which hides the
 * loading indicator and then either swaps the list into IdleCategoryAdapter or shows the error
 * message. Like the chooser that opens it, the screen finishes on IDLE_SUCCESS.
 */
package com.zenlavik.bdw.biz.personalspace.space.idle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.space.IdleCateListBean;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SecondIdleTypeActivity extends BaseActivity {

    private String typeId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_back)
    TextView tv_back;

    private IdleCategoryAdapter categoryAdapter;
    /**
     * Wraps CategoryListCallback so the enqueued request reports back to it. That inner class
     * reads categoryAdapter, so the adapter must exist before a response arrives.
     */
    private final ResponseCallback<ArrayList<IdleCateListBean>>
            categoryCallback = new ResponseCallback<>(new CategoryListCallback());
    /**
     * Starts empty, and the adapter uses this list only until the first successful response
     * replaces it.
     */
    List<IdleCateListBean> categories = new ArrayList<>();

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_idle_catelist;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // recyclerView and tv_back are used right after super.onCreate, so they must already be
        // bound by the time it returns.
        super.onCreate(savedInstanceState);
        // Lays the category cells out four to a row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(mLayoutManager);
        categoryAdapter = new IdleCategoryAdapter(this, categories);
        recyclerView.setAdapter(categoryAdapter);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecondIdleTypeActivity.this.goBack();
            }
        });
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        typeId = readTypeIdExtra();
        // The loading indicator is dismissed in both the success and the failure handler.
        showLoading2();
        ApiService apiService = new ApiClientFactory(false).create();
        // typeId is null if the screen was started without the extra, and it is passed on
        // unchanged.
        apiService.getCateList2(typeId)
                .enqueue(categoryCallback);
    }


    public static void start(Context context, String typeId) {
        Intent intent = new Intent(context, SecondIdleTypeActivity.class);
        // The key must match the one read in readTypeIdExtra().
        intent.putExtra("chatType", typeId);
        context.startActivity(intent);
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if (TextUtils.equals(event.msg, EventAction.IDLE_SUCCESS)) {
            finish();
        }
    }

    private String readTypeIdExtra() {
        return getIntent().getStringExtra("chatType");
    }

    private final class CategoryListCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String rawJson) {
            // Unchecked cast that relies on getCateList2 returning a list of IdleCateListBean.
            onListSucceed(call, callback, (ArrayList<IdleCateListBean>) data, rawJson);
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            dismissLoading();
            // Shows the failure message exactly as it arrives.
            ToastUtils.showToast(msg);
        }

        public void onListSucceed(Call<ResponseBean<ArrayList<IdleCateListBean>>> call,
                                  ResponseCallback<ArrayList<IdleCateListBean>> callback,
                                  ArrayList<IdleCateListBean> idleCateListBeans, String rawJson) {
            dismissLoading();
            // The adapter takes the response list itself as its data.
            categoryAdapter.setCategories(idleCateListBeans);
        }


    }
}
