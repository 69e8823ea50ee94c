/*
 * Tests QrScanActivity in two ways. The first test draws a QR bitmap with ErweimaUtils, turns its
 * pixels into a grey byte frame, and hands that frame to CameraManager as a preview frame. It then
 * polls until H5HelpActivity is started with the encoded URL. The second test uses the album
 * button, which starts an ACTION_PICK intent, and answers that intent with PNG files written to
 * the cache directory. A blank picture yields a toast and no new screen. A code holding plain text
 * opens QrScanResultActivity, which shows that text.
 */
package com.zenlavik.bdw.scan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;

import com.uuzuche.lib_zxing.camera.CameraManager;
import com.zenlavik.bdw.h5.H5HelpActivity;
import com.zenlavik.bdw.tools.ErweimaUtils;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.zenlavik.bdw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A QR image made by the app's own code, shown to the scanner as a camera frame, is read by the
 * decode handler DecodeHandler, and its text opens the scanned page.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Test
    public void scannedInviteCodeOpensItsPage() throws InterruptedException {
        String text = "http://api.invite-service.example/api.php/user/mregister/fuid/42";
        // as MemberInviteActivity draws the invite code
        Bitmap qr = ErweimaUtils.generateBitmap(text, 240, 200);

        // The camera permission is granted before the activity is built, so setup runs with it
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QrScanActivity> scan = Robolectric.buildActivity(QrScanActivity.class).setup();
        shadowOf(getMainLooper()).idle();

        // the frame's luminance (Y plane), as the camera preview delivers it
        int w = qr.getWidth();
        int h = qr.getHeight();
        // getPixels fills a row-major ARGB array with a stride equal to the width.
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] frame = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Each byte is the mean of the red, green and blue channels: a white pixel 0xFFFFFFFF
            // gives (255+255+255)/3 = 255, stored as the byte -1 (0xFF unsigned), and a black
            // pixel gives 0.
            frame[i] = (byte) (((pixels[i] >> 16 & 0xFF) + (pixels[i] >> 8 & 0xFF) + (pixels[i] & 0xFF)) / 3);
        }
        // The frame's width and height are passed along, since the byte array alone carries only
        // the pixel count.
        CameraManager.get().onPreviewFrame(frame, w, h);

        Intent next = null;
        long end = System.currentTimeMillis() + 10_000;
        // Decoding happens off the main thread, so this polls every 5 ms and idles the main looper
        // so the result can start the next activity, for up to ten seconds.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(scan.get()).getNextStartedActivity();
        }
        assertEquals(H5HelpActivity.class.getName(), next.getComponent().getClassName());
        // The scanned text reaches H5HelpActivity unchanged as its extra_url.
        assertEquals(text, next.getStringExtra("extra_url"));
        scan.destroy();
    }

    @Test
    public void albumPictureTextShowsOnResultScreenAndPictureWithoutCodeIsReported() throws IOException {
        // Reading the album picture also needs storage permission, so both permissions are granted
        // before setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<QrScanActivity> scan = Robolectric.buildActivity(QrScanActivity.class).setup();
        shadowOf(getMainLooper()).idle();

        // a blank picture: no code in it
        scan.get().findViewById(R.id.toolbar_right_text).performClick();
        shadowOf(getMainLooper()).idle();
        // The toolbar's right text opens a picker through an ACTION_PICK intent, recorded here so
        // its result can be answered.
        Intent pick = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        // Answers the pick as though the gallery returned the saved file's URI with RESULT_OK.
        shadowOf(scan.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(blank, "blank.png")));
        shadowOf(getMainLooper()).idle();
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());
        // When no code is found, only a toast is shown and no screen is started.
        assertNull(shadowOf(scan.get()).getNextStartedActivity());

        // a code holding plain text
        scan.get().findViewById(R.id.toolbar_right_text).performClick();
        shadowOf(getMainLooper()).idle();
        // The album button is pressed again, because each pick answers only one recorded intent.
        pick = shadowOf(scan.get()).getNextStartedActivity();
        Bitmap qr = ErweimaUtils.generateBitmap("会员卡 8866", 240, 240);
        shadowOf(scan.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(qr, "qr.png")));
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(QrScanResultActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<QrScanResultActivity> result = Robolectric.buildActivity(QrScanResultActivity.class, next).setup();
        // Text that is not a link goes to the result screen, which shows it verbatim.
        assertEquals("会员卡 8866", ((TextView) result.get().findViewById(R.id.tv_scan_result)).getText().toString());
        result.destroy();
        scan.destroy();
    }

    private static Uri picture(Bitmap bitmap, String name) throws IOException {
        // Files are written under the app's cache directory by name, so reusing a name overwrites
        // the earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the decoded pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
