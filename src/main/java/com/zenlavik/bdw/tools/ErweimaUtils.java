/*
 * Draws QR codes as Android bitmaps, optionally with a logo scaled into the centre, and saves a
 * bitmap as a JPEG that the media scanner is told about. createQRImage is the screen-sized path:
 * it encodes with high error correction so a centred logo can cover part of the code, then calls
 * addLogo. generateBitmap and addLogoCode are a separate, caller-sized pair. saveMyBitmap writes
 * under ConastString.ERWEIMAPATH and needs BaseApp.instance to exist before it is called.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zenlavik.bdw.base.BaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ErweimaUtils {
    /**
     * 生成带logo的二维码
     */
    public static Bitmap createQRImage(Context context, String url, Bitmap logoBm) {
        Bitmap bitmap = null;
        try {
            // A null or empty url yields null without encoding anything.
            if (url == null || "".equals(url)) {
                return null;
            }
            //二维码边长为屏幕宽度的3/5
            int qr_width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;

            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();//配置参数
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H recovers the most damaged modules, which keeps the code readable when
            // addLogo covers its centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);     //容错级别
            hints.put(EncodeHintType.MARGIN, 3);//设置空白边距的宽度

            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE,

                    qr_width, qr_width, hints);//生成矩阵

            // Row-major buffer: module (x, y) goes to index y * qr_width + x, the layout setPixels
            // expects with stride qr_width.
            int[] pixels = new int[qr_width * qr_width];
            for (int y = 0; y < qr_width; y++) {
                for (int x = 0; x < qr_width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qr_width + x] = 0xff000000;
                    } else {
                        pixels[y * qr_width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(qr_width, qr_width, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qr_width, 0, 0, qr_width, qr_width);
            if (logoBm != null)
                bitmap = addLogo(bitmap, logoBm);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;

    }

    /**
     * 在二维码图片中间添加logo
     */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
        if (srcBitmap == null) {
            return null;
        }

        if (logoBitmap == null) {
            return srcBitmap;
        }

        //获取图片的宽高
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap;
        }

        //logo宽度缩放为二维码宽度的1/4
        float scaleFactor = srcWidth * 1.0f / 4 / logoWidth;

        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);

            // Scaling about the centre keeps the logo centred: it is drawn with its centre on that
            // pivot, so shrinking it moves no point off the middle.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();

        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    /**
     * 生成二维码
     */
    public static Bitmap generateBitmap(String str, int width, int height) {
        Log.d("dscj", "二维码内容: " + str);
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The width and height given here set the output size. Nothing is added beyond what the
        // caller passes.
        BitMatrix matrix;
        try {
            matrix = writer.encode(str, BarcodeFormat.QR_CODE,
                    width, height, hints);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // The bitmap is RGB_565, which has no alpha channel, so this fully
                        // transparent value renders as black modules.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height,
                    Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Both bitmaps must be non-null. The logo is shrunk only by powers of two and is never
     * enlarged.
     */
    public static Bitmap addLogoCode(Bitmap bitmap, Bitmap logo) {
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        Bitmap newBitMap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitMap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        float scale = 1;
        // Halves the logo until both sides fit within a fifth of the code, using integer division.
        // For a 500 px code and a 300 px logo, 300 and 150 exceed 100 but 75 does not, so the
        // scale becomes 1/4.
        while (logoWidth / scale > bitWidth / 5 || logoHeight / scale > bitHeight / 5) {
            scale = scale * 2;
        }
        scale = (float) 1.0 / scale;
        canvas.scale(scale, scale, bitWidth / 2, bitHeight / 2);
        canvas.drawBitmap(logo, (bitWidth - logoWidth) / 2, (bitHeight - logoHeight) / 2, null);
        canvas.restore();
        return newBitMap;
    }


    /**
     * 保存二维码图片
     */
    public static boolean saveMyBitmap(Bitmap bitmap, String newname) {
        // Writes ERWEIMAPATH + newname + ".jpg" at JPEG quality 100 and replaces any file of that
        // name. The directory is joined by plain concatenation, so ERWEIMAPATH must end with a
        // separator. Returns false if the file cannot be opened, written, flushed or closed.
        boolean isSaveSucess = false;
        // mkdirs creates any missing parent directories as well as the final one.
        File path = new File(ConastString.ERWEIMAPATH);
        if (!path.exists()) {
            path.mkdirs();
        }

        File bitMapName = new File(ConastString.ERWEIMAPATH + newname + ".jpg");
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(bitMapName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return isSaveSucess;
        }
        // The compress result is held back and only reported once the flush also succeeds.
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
            isSaveSucess = compressed;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed close also counts as a failed save, even if compress and flush
                // succeeded.
                isSaveSucess = false;
            }
        }
        if (isSaveSucess) {
            // Asks the media scanner to index the new file so that gallery apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(bitMapName);
            intent.setData(uri);
            BaseApp.instance.sendBroadcast(intent);
        }
        return isSaveSucess;
    }
}
