/*
 * Displays a QR code built from the erweima intent extra, together with a title and a head
 * portrait, and lets the user save the whole screen as an image. The save button renders the
 * all_ll layout into a bitmap. saveBitmap then writes it as a JPEG into a folder on external
 * storage and announces it to the media gallery. On Android M and later, if write permission is
 * missing, saveBitmap only requests it, and onRequestPermissionsResult captures the layout again
 * and saves once permission is granted.
 */
package com.zenlavik.bdw.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.tools.GlideUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareEwmActivity extends BaseActivity {
    @BindView(R.id.img_erweima)
    ImageView img_ewm;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.save)
    Button saveBtn;
    @BindView(R.id.head_photo)
    ShapeImageView img_head;
    @BindView(R.id.all_ll)
    LinearLayout  all_ll;     //截屏

    /**
     * Kept so that permission request code 12 can save the bare QR code instead of the captured
     * layout.
     */
    private Bitmap qrBitmap;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_share_ewm;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "分享二维码", false);

        Intent intent = getIntent();
        if (intent != null) {
            String erweima = intent.getStringExtra("erweima");
            String title = intent.getStringExtra("title");
            String header = intent.getStringExtra("header");
            GlideUtil.loadHeadPortrait(img_head, header);
            tv_title.setText(title);
            showQrCode(erweima);
        }

        //全屏截屏 写入SD卡
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = captureView(all_ll);
                saveBitmap(bitmap);
            }
        });
    }

    //全屏截屏
    public Bitmap captureView(View view) {
        // Uses the view's current laid-out size, so it must run after layout; a zero width or
        // height makes Bitmap.createBitmap throw. Drawing onto the canvas reproduces the view and
        // its children as they are currently shown.
        final int width = view.getWidth();
        final int height = view.getHeight();
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        view.draw(c);
        return screenshot;
    }

    private void showQrCode(String url) {
        // The code is always 180 by 180 pixels, whatever the size of the ImageView.
        qrBitmap = CodeUtils.createImage(url, 180, 180, null);
        img_ewm.setImageBitmap(qrBitmap);
    }

    /**
     * 保存到sd卡
     */
    public void saveBitmap(Bitmap bt) {
        // Below Android M write access is granted at install time, so that branch saves directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                // Nothing is saved on this path. Saving resumes in onRequestPermissionsResult,
                // which captures the view again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
            } else {
                Glide.get(this).clearMemory();
                new RequestOptions().dontAnimate();
                saveImageToGallery(this, bt);
            }
        } else {
            Glide.get(this).clearMemory();
            new RequestOptions().dontAnimate();
            saveImageToGallery(this, bt);
        }
    }

    /**
     * @return 保存到手机某一文件夹下
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        String savePath;
        String RECORD_DIR = "HeBeiNM";
        File filePic;
        // 首先保存图片
        savePath = Environment.getExternalStorageDirectory().toString() + "/" + RECORD_DIR + "/";
        // dir and savePath name the same folder; mkdir creates only that last level, which sits
        // directly under the storage root.
        File dir = new File(Environment.getExternalStorageDirectory().toString(), RECORD_DIR);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file name is the current millisecond count followed by a fixed suffix, with no
        // extension, and savePath becomes the full path of that same file.
        String systemTime = System.currentTimeMillis() + "本地网";
        savePath = savePath + systemTime;
        filePic = new File(dir, systemTime);
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            // JPEG at quality 100. Write failures are logged, and the steps below are skipped.
            try {
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("not written: " + filePic);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Runs only after a successful write. A failed gallery insert is only logged; the scan
        // broadcast and success toast still follow, and the path is returned.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    filePic.getAbsolutePath(), systemTime, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        return savePath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 2, 10 and 11 share one single-permission handler. Code 12 expects two results and
        // needs both granted.
        switch (requestCode) {
            case 2:
            case 10:
            case 11:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The bitmap from the original click is not kept, so a fresh capture of all_ll
                    // is taken.
                    saveBitmap(captureView(all_ll));
                } else {
                    Toast.makeText(ShareEwmActivity.this, "请提供相册权限", Toast.LENGTH_SHORT).show();
                }
                break;
            // Code 12 saves qrBitmap, the QR code alone, not the screen capture.
            case 12:
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(ShareEwmActivity.this, "请提供相册权限", Toast.LENGTH_SHORT).show();
                else
                    saveBitmap(qrBitmap);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
