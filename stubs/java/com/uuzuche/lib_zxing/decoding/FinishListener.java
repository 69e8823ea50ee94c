// Stand-in for the QR library's FinishListener (its decoding package):
// finishes the scanning activity when run (the first commit's InactivityTimer runs it).
package com.uuzuche.lib_zxing.decoding;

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
