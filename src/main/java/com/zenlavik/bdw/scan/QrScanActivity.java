/*
 * Screen that asks for camera permission, then embeds a ZXing CaptureFragment in fl_my_container
 * to scan QR codes; a toolbar action lets the user pick a gallery image to decode instead. Both
 * paths share scanCallback: a result starting with "http" opens H5HelpActivity, any other result
 * opens QrScanResultActivity, and the scanner closes. Request code 111 ties the camera request to
 * its annotated handlers, 222 does the same for storage, and 333 marks the gallery pick. The flash
 * button stays hidden until the camera is granted.
 */
package com.zenlavik.bdw.scan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;
import app.permission.PermissionRequest;
import permission.util.PermissionUtils;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.h5.H5HelpActivity;
import com.zenlavik.bdw.tools.ToastUtils;

public class QrScanActivity extends BaseActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_qr_scan;
    }

    @BindView(R.id.btn_open_light)
    TextView btnOpenLight;
    /**
     * Static, but reset when the scanner opens, since a new camera starts with the flash off.
     */
    private static boolean isLightOn = false;

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarWithActions(R.id.toolbar, "二维码", false, true, "相册");
        // A new camera starts with the flash off, so the static flag must match that state.
        isLightOn = false;
        btnOpenLight.setVisibility(View.GONE);//去除开启闪光灯按钮
        // The request code 111 routes the outcome to the methods annotated with the same code
        // below.
        PermissionRequest.from(this)
                .setRequestCode(111)
                .setPermissions(new String[]{Manifest.permission.CAMERA})
                .request();
    }

    @OnPermissionGranted(requestCode = 111)
    public void requestCameraSuccess() {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_camera);

        // The callback is attached before the fragment is committed, so the first decoded frame
        // already reaches it.
        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        // Shown only here, because toggling the flash needs a running camera.
        btnOpenLight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPermissionSettingsResult(boolean granted, int requestCode) {
        // Returning from the settings screen for the camera request closes the scanner whether or
        // not the permission was granted.
        if(requestCode == 111) {
            finish();
        }
    }

    @OnPermissionDenied(requestCode = 111)
    public void requestCameraFail() {
        // Passing 111 makes the settings result come back to onPermissionSettingsResult, which
        // then closes the screen.
        showPermissionSettingsDialog(PermissionUtils.getRationaleTitle(), PermissionUtils.getRationaleMessage(), 111);
    }

    @Override
    @OnPermissionGranted(requestCode = 222)
    public void requestStorageSuccess() {
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);
        innerIntent.setType("image/*");
        // The code 333 is the one onActivityResult checks for.
        startActivityForResult(innerIntent, 333);
    }

    @OnPermissionDenied(requestCode = 222)
    public void requestStorageFail() {
        // A settings result for 222 is ignored by onPermissionSettingsResult, so the scanner stays
        // open after a storage denial.
        showPermissionSettingsDialog(PermissionUtils.getDeniedTitle(), PermissionUtils.getDeniedMessage(), 222);
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            // finish() only schedules closing, so the next screen still starts from this context.
            finish();
            // A null result goes to the result screen, which then shows empty text.
            if (result != null && result.startsWith("http")) {
                H5HelpActivity.start(QrScanActivity.this, result);
            } else {
                QrScanResultActivity.startWithResult(QrScanActivity.this, result);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            ToastUtils.showToast("未发现二维码");
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, QrScanActivity.class));
    }

    @OnClick(R.id.btn_open_light)
    public void onClick() {
        //开启/关闭闪光灯
        if (!isLightOn) {
            // The button text shows the action the next tap will take, and the static flag records
            // the current state.
            CodeUtils.isLightEnable(true);
            isLightOn = true;
            btnOpenLight.setText("关灯");
        } else {
            CodeUtils.isLightEnable(false);
            isLightOn = false;
            btnOpenLight.setText("开灯");
        }
    }

    @Override
    public void onToolbarRightTextClick() {
        //开启相册
        PermissionRequest.from(this)
                .setRequestCode(222)
                .setPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick, which returns no Intent, are ignored.
        if (requestCode != 333 || data == null) return;
        Uri uri = data.getData();
        try {
            // If the path lookup or decoding throws, the error is printed and the failure callback
            // runs.
            CodeUtils.analyzeBitmap(QrImageDecoder.getImagePath(this, uri), scanCallback);
        } catch (Exception e) {
            e.printStackTrace();
            scanCallback.onAnalyzeFailed();
        }
    }



}
