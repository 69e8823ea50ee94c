// Stand-in for the QR library's FinishListener (its decoding package, here com.uuzuche.lib_zxing.b):
// finishes the scanning activity when run (the first commit's inactivity timer f runs it).
package com.uuzuche.lib_zxing.b;

import android.app.Activity;

public final class FinishListener implements Runnable {
    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void run() {
        activityToFinish.finish();
    }
}
