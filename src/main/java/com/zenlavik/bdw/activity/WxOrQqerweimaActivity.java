/*
 * Shows a WeChat or QQ QR code image, chosen by the show_type extra that start puts into the
 * intent. A non-empty code_url is loaded through GlideUtil; otherwise a bundled drawable is shown.
 */
package com.zenlavik.bdw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.tools.GlideUtil;

public class WxOrQqerweimaActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_wx_or_qq_erweima;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "微信二维码", false);
        int show_type = getIntent().getIntExtra("show_type", 0);
        String codeUrl = getIntent().getStringExtra("code_url");
        // Type 0 sets the WeChat title and type 1 the QQ title. Any other value leaves the title
        // unchanged here.
        if (show_type == 0) {
            toolbarTitle.setText("微信二维码");
        } else if (show_type == 1) {
            toolbarTitle.setText("QQ二维码");
        }
        if (!TextUtils.isEmpty(codeUrl))
            GlideUtil.loadImage(imgErweima, codeUrl);
        else
            imgErweima.setImageResource(show_type == 0 ? R.drawable.wx_wsc_ewm : R.drawable.qq_wsc_ewm);
    }


    public static void start(Context context, int showType, String code_url) {
        Intent intent = new Intent(context, WxOrQqerweimaActivity.class);
        intent.putExtra("show_type", showType);
        intent.putExtra("code_url", code_url);
        context.startActivity(intent);
    }
}
