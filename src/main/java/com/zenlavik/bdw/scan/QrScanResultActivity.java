/*
 * Screen that shows a title and a text body read from the launch Intent under "extra_title" and
 * "extra_scan_result". The static starters fill both extras, either with a scan result under a
 * fixed title or with a fixed notice about a submitted review.
 */
package com.zenlavik.bdw.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;

public class QrScanResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_qr_scan_result;
    }

    @BindView(R.id.tv_scan_result)
    TextView tvResult;

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Launching without the title extra passes a null title to the toolbar.
        setToolbarTitleWithIcon(R.id.toolbar, getIntent().getStringExtra("extra_title"), false);
        tvResult.setText(getIntent().getStringExtra("extra_scan_result"));
    }

    public static void startWithResult(Context context, String result) {
        // Scan results always use the fixed title "扫描结果".
        startWithTitle(context, "扫描结果", result);
    }

    public static void startWithTitle(Context context, String title, String result) {
        Intent intent = new Intent(context, QrScanResultActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_scan_result", result);
        context.startActivity(intent);
    }

    /**
     * Reuses the result screen to show a fixed notice that the submitted identity verification is
     * under review.
     */
    public static void startAuthReview(Context context) {
        QrScanResultActivity.startWithTitle(context, "实名认证和开通本地帮",
                "您好！您已经成功提交实名认证和开通本地帮申请资料，客服正在拼命审核中，请耐心等待！");
    }

}
