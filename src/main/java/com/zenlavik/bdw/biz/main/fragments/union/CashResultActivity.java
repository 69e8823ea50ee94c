/*
 * Shows the outcome of one withdrawal. start puts the withdrawal id into the intent, and
 * onInitViews reads it back and requests its details with the stored token and user id. On success
 * the callback fills in the amount, time, destination text and a status image; on failure it shows
 * the server message as a toast.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.DrawalDataBean;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;

import retrofit2.Call;

public class CashResultActivity extends BaseActivity {
    /**
     * Built once with the activity, this wrapper routes the single detail request to
     * ResultCallback.
     */
    private ResponseCallback<DrawalDataBean> resultCallback = new ResponseCallback<>(new ResultCallback());
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    String drawalId;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_cash_result;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "提现结果");
        // The extra is read under the same "id" key that start writes; without it, the request is
        // sent with a null id.
        drawalId = getIntent().getStringExtra("id");
        ApiService apiService = new MainApiClient(false).getService();
        apiService.getDrawalData(BaseApp.getToken(), BaseApp.getUserId(), drawalId).enqueue(resultCallback);
    }

    private final class ResultCallback extends BaseResponseCallback<DrawalDataBean> {
        @Override
        public void onSucceed(Call<ResponseBean<DrawalDataBean>> call, ResponseCallback<DrawalDataBean> callback, DrawalDataBean data, String message) {
            showResult(data);
        }

        @Override
        public void onFailed(Call<ResponseBean<DrawalDataBean>> call, ResponseCallback<DrawalDataBean> callback, int code, String message) {
            Toast.makeText(CashResultActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showResult(final DrawalDataBean bean) {
        tvMoney.setText(bean.getDrawal());
        tvTime.setText(bean.getTime());
        tvTo.setText(bean.getInfo());
        // Status 1 picks the success image and 2 the failure image; any other value leaves the
        // image as the layout set it.
        switch (bean.getStatus()) {
            case 1:
                imgStatus.setBackgroundResource(R.drawable.img_succesed);
                break;
            case 2:
                imgStatus.setBackgroundResource(R.drawable.img_failed);
                break;
        }
    }

    /**
     * 开启当前页面
     *
     * @param id      提现ID
     */
    public static void start(Context context, String id) {
        // Only the id is passed; every displayed value is fetched again from the server.
        Intent intent = new Intent(context, CashResultActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
