/*
 * Shows the detail of one notice. It reads the notice id, origin, user id and account type from
 * the launching intent, requests the notice from the server and fills a bound item view with the
 * result. The StateFrameLayout shows loading, then moves to normal, empty or error according to
 * which ResponseCallback listener method runs. A state click reloads through onStateClick, while a
 * plain click on the same layout, bound through @OnClick, opens the user's personal space.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.MessageCenterBean;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class MyMessageDetailsActivity extends BaseActivity implements
        StateFrameLayout.OnStateClickListener,
        ResponseCallback.OnResponseListener<MessageCenterBean.ListBean> {

    @BindView(R.id.amc_llyt)
    View itemView;

    @BindView(R.id.amd_sfl)
    StateFrameLayout sfl;

    private String noticeId;
    private String origin;
    private String userId;
    private int accountType;

    /**
     * onInitViews reads the extras back under these exact keys; notice_id and origin later become
     * request parameters, and accountType falls back to 0 when absent.
     */
    public static void start(Context context, String notice_id, String origin, String userId, int accountType) {
        Intent intent = new Intent(context, MyMessageDetailsActivity.class);
        intent.putExtra("noticeId", notice_id);
        intent.putExtra("origin", origin);
        intent.putExtra("user_id", userId);
        intent.putExtra("account_type", accountType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        noticeId = getIntent().getStringExtra("noticeId");
        origin = getIntent().getStringExtra("origin");
        userId = getIntent().getStringExtra("user_id");
        accountType = getIntent().getIntExtra("account_type", 0);

        setToolbarTitleWithIcon(R.id.toolbar, "消息详情", false);

        // Registering here lets the state layout call back into onStateClick, which sends the request again.
        sfl.setOnStateClickListener(this);
        // This is the first load. onStateClick ignores its argument, so null is passed.
        onStateClick(null);
    }

    /**
     * Bound to the same layout as sfl, so this runs on an ordinary click of the state layout; with
     * a null or empty user id the click does nothing.
     */
    @OnClick(R.id.amd_sfl)
    public void onClick() {
        if (!TextUtils.isEmpty(userId)) {
            PersonalSpaceActivity.launchByUserId(this, accountType, userId);
        }
    }

    // Loads the notice detail; also called when the state layout is clicked
    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout) {
        // Each call switches to the loading state and sends a new request with the token included.
        sfl.loading();
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.setIncludeToken(true);
        urlMaker.addParam("id", noticeId);
        urlMaker.addParam("origin", origin);
        Call<ResponseBean<MessageCenterBean.ListBean>> messageCall =
                new MainApiClient(false).getService().getNoticeDetail(urlMaker.buildParams());
        // The callback reports the outcome through this activity's listener methods below.
        messageCall.enqueue(new ResponseCallback<MessageCenterBean.ListBean>(null, this));
    }

    @Override
    public void onComplete() {
        sfl.normal();
    }

    @Override
    public void onEmpty(Call call, ResponseCallback responseCallback, int errCode, String errMsg) {
        sfl.empty();
    }

    @Override
    public void onSucceed(Call call, ResponseCallback responseCallback, MessageCenterBean.ListBean response, String msg) {
        showNoticeDetail(call, responseCallback, response, msg);
    }

    @Override
    public void onFailed(Call call, ResponseCallback responseCallback, int statusCode, String statusMessage) {
        sfl.error();
    }

    /**
     * The bean fills itemView itself; call, responseCallback and msg are not used, and a null body
     * leaves itemView unchanged while the layout keeps whatever state the callbacks set.
     */
    public void showNoticeDetail(Call<ResponseBean<MessageCenterBean.ListBean>> call,
                                 ResponseCallback<MessageCenterBean.ListBean> responseCallback,
                                 MessageCenterBean.ListBean response, String msg) {
        if (response != null)
            response.setData(itemView, false);
    }

}
