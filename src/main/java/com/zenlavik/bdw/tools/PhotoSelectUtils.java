/*
 * Gets a picture as a local JPEG file and reports it to a listener. takePhoto and selectPhoto
 * start the camera or the gallery. The host activity must pass each onActivityResult to
 * attachToActivityForResult, which turns the camera file or a copy of the picked Uri into a File,
 * can send it through the system crop screen, and then calls the listener. photoFile and cropFile
 * carry state from launch to result, so one instance must handle the whole round trip. Files go in
 * the external cache dir, or in the internal cache when that is unavailable.
 */
package com.zenlavik.bdw.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, optionally crops it, and hands the
 * result to the listener as a local file. The activity forwards its onActivityResult here.
 */
public class PhotoSelectUtils {

    /**
     * Request codes for the three launches; they must not clash with the host activity's own
     * codes.
     */
    public static final int REQ_TAKE_PHOTO = 10101;
    public static final int REQ_SELECT_PHOTO = 10102;
    public static final int REQ_CROP_PHOTO = 10103;

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);

        /**
         * Results of attachToActivityForResult with a flag; flag is passed back unchanged.
         */
        void onFinish(File outputFile, Uri outputUri, int flag);
    }

    private final Activity activity;
    private final PhotoSelectListener listener;
    /**
     * Read when the result arrives, not at launch.
     */
    private boolean shouldCrop;
    private int aspectX;
    private int aspectY;
    /**
     * Kept after use, so later takePhoto calls reuse this file unless createImgePath is called
     * again.
     */
    private File photoFile;
    private File cropFile;

    public PhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        this.activity = activity;
        this.listener = listener;
        this.shouldCrop = shouldCrop;
    }

    public void setShouldCrop(boolean shouldCrop) {
        this.shouldCrop = shouldCrop;
    }

    /**
     * Crop aspect ratio; 0 leaves it free.
     */
    public void setAspectXY(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * A new file for the next camera picture.
     */
    public void createImgePath() {
        photoFile = newFile("photo_");
    }

    public void takePhoto() {
        if (photoFile == null) createImgePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes straight to photoFile, and the grant flags give the camera app access
        // to that Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CommonUtil.getUriFromFile(activity, photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        handleResult(requestCode, resultCode, data, false, 0);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data, int flag) {
        handleResult(requestCode, resultCode, data, true, flag);
    }

    private void handleResult(int requestCode, int resultCode, Intent data, boolean withFlag, int flag) {
        // Cancelled or failed results are dropped without calling the listener.
        if (resultCode != Activity.RESULT_OK) return;
        File result = null;
        if (requestCode == REQ_TAKE_PHOTO) {
            // The camera returns no data here; the picture is the file passed as EXTRA_OUTPUT.
            result = photoFile;
        } else if (requestCode == REQ_SELECT_PHOTO && data != null && data.getData() != null) {
            // Picked Uris are copied into a cache file so the listener always gets a File.
            result = copyToFile(data.getData());
        } else if (requestCode == REQ_CROP_PHOTO) {
            // A cropped result is final and is never cropped again, even when shouldCrop is set.
            finish(cropFile, withFlag, flag);
            return;
        }
        if (result == null) return;
        // When no crop app exists, the uncropped file is delivered instead.
        if (shouldCrop && startCrop(result)) return;
        finish(result, withFlag, flag);
    }

    private void finish(File file, boolean withFlag, int flag) {
        // A null cropFile, such as after a crop result arriving on a fresh instance, is ignored.
        if (file == null || listener == null) return;
        if (withFlag) {
            listener.onFinish(file, Uri.fromFile(file), flag);
        } else {
            listener.onFinish(file, Uri.fromFile(file));
        }
    }

    /**
     * Starts the system crop screen; false when the device has none.
     */
    private boolean startCrop(File source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(CommonUtil.getUriFromFile(activity, source), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Both values must be positive; for example, 1 and 1 request a square, and 0 in either
        // leaves the crop free.
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        cropFile = newFile("crop_");
        Uri cropUri = CommonUtil.getUriFromFile(activity, cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // Grant flags cover the data and ClipData Uris but not extras, so the output Uri is also
        // put here to give the crop app write access.
        intent.setClipData(ClipData.newRawUri(null, cropUri));
        // Asks for the result in the output file, not as a bitmap inside the result intent.
        intent.putExtra("return-data", false);
        if (intent.resolveActivity(activity.getPackageManager()) == null) return false;
        activity.startActivityForResult(intent, REQ_CROP_PHOTO);
        return true;
    }

    private File copyToFile(Uri uri) {
        File file = newFile("pick_");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            // A null stream returns before the FileOutputStream is opened, so no file is created.
            if (in == null) return null;
            out = new FileOutputStream(file);
            CommonUtil.input2output(in, out);
            return file;
        } catch (IOException e) {
            LogUtils.debug("PhotoSelectUtils", "cannot read " + uri);
            return null;
        } finally {
            CommonUtil.release(in, out);
        }
    }

    private File newFile(String prefix) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // Names are the prefix plus the current time in milliseconds, with a .jpg suffix.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
