package com.uuzuche.lib_zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Single timer that runs a task with the activity once 300 seconds pass without a call to onActivity().
 */
public final class InactivityTimer {

    private final Activity activity;
    private final ScheduledExecutorService executor;
    private ScheduledFuture<?> pendingTask;

    public InactivityTimer(Activity activity) {
        // Daemon threads keep a pending timer from holding the process alive.
        this.executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
        this.pendingTask = null;
        this.activity = activity;
        // The timer starts as soon as this object is built.
        onActivity();
    }

    private void cancel() {
        if (this.pendingTask != null) {
            // Interrupts the task if it is already running. The field is cleared so that repeated
            // calls do nothing.
            this.pendingTask.cancel(true);
            this.pendingTask = null;
        }
    }

    // drops any pending task and schedules a new one 300 seconds from now
    public void onActivity() {
        cancel();
        this.pendingTask = this.executor.schedule(new FinishListener(this.activity), 300L, TimeUnit.SECONDS);
    }

    public void shutdown() {
        cancel();
        // After shutdown, onActivity() throws RejectedExecutionException, so shutdown() must be the last call.
        this.executor.shutdown();
    }

    private static final class DaemonThreadFactory
            implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        }
    }
}
