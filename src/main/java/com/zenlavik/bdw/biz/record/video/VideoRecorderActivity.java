/*
 * Starts the system video-capture intent on first creation. When the capture returns, the content
 * Uri is resolved to a file path through FileUtils, set as the result, and the activity finishes.
 * startForResult and getVideoPath are the caller's pair for launching it and reading the path.
 */
package com.zenlavik.bdw.biz.record.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.tools.FileUtils;
import com.zenlavik.bdw.tools.ToastUtils;

/**
 * Records a video with the device's camera app and returns the video file's path to the caller.
 */
public class VideoRecorderActivity extends Activity {

    private static final String EXTRA_VIDEO_PATH = "video_path";
    private static final int REQUEST_CAPTURE = 1161;

    public static void startForResult(BaseActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VideoRecorderActivity.class), requestCode);
    }

    /**
     * The video's path from the result of {@link #startForResult}.
     */
    public static String getVideoPath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_VIDEO_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture request is already pending, so it is not launched a second
        // time.
        if (savedInstanceState != null) return;
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // With no app to handle capture, the activity finishes with no result set, so the
            // caller gets RESULT_CANCELED.
            ToastUtils.showToast("无法打开相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = FileUtils.getMediaFilePath(this, data.getData(), new String[]{MediaStore.Video.Media.DATA});
            // An empty path sets no result, so the caller gets null data and getVideoPath returns
            // null.
            if (!TextUtils.isEmpty(path)) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_VIDEO_PATH, path));
            }
        }
        finish();
    }
}
