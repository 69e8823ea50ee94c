// Stand-in for the QR library's CaptureFragment (com.uuzuche.lib_zxing.activity): the scanning view.
// There is no camera here, so it shows its layout with no preview; while resumed it asks CameraManager
// for frames, and each frame that comes is read by the first commit's decode handler (DecodeHandler, on the
// DecodeThread), which answers through getHandler(): a found code goes to the AnalyzeCallback, a frame
// without one makes it ask for the next frame.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.decoding.DecodeThread;
import com.uuzuche.lib_zxing.decoding.InactivityTimer;
import com.uuzuche.lib_zxing.camera.CameraManager;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private InactivityTimer inactivityTimer;
    private DecodeThread decodeThread;
    private volatile Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inactivityTimer = new InactivityTimer(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey(CodeUtils.LAYOUT_ID)) {
            return inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new DecodeThread(this);
        decodeThread.start();
        handler = new CaptureHandler();
        CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /** Where the decode handler answers (null while not resumed). */
    public Handler getHandler() {
        return handler;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    private void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        if (analyzeCallback == null) {
            return;
        }
        if (result == null || result.getText() == null || result.getText().isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(barcode, result.getText());
        }
    }

    /** Takes the decode handler's answers on the main thread. */
    private final class CaptureHandler extends Handler {
        CaptureHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == R.id.decode_succeeded) {
                Bundle bundle = message.getData();
                handleDecode((Result) message.obj, bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap"));
            } else if (message.what == R.id.decode_failed) {
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }
    }
}
