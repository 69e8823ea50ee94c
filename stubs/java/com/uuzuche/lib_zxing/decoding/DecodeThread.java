// Stand-in for the QR library's DecodeThread (its decoding package): a
// thread with its own looper on which the first commit's decode handler DecodeHandler reads QR codes in frames.
package com.uuzuche.lib_zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.EnumSet;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
    private final CaptureFragment fragment;
    private final Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureFragment fragment) {
        this.fragment = fragment;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
    }

    /** The decode handler, once the thread runs. */
    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(fragment, hints);
        handlerReady.countDown();
        Looper.loop();
    }
}
