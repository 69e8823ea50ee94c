package com.uuzuche.lib_zxing.b;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Single timer that runs a task with the activity once 300 seconds pass without a call to a().
 */
public final class f {

    private final Activity b;
    private final ScheduledExecutorService a;
    private ScheduledFuture<?> c;

    public f(Activity activity) {
        // Daemon threads keep a pending timer from holding the process alive.
        this.a = Executors.newSingleThreadScheduledExecutor(new a_2());
        this.c = null;
        this.b = activity;
        // The timer starts as soon as this object is built.
        a();
    }

    private void cancel() {
        if (this.c != null) {
            // Interrupts the task if it is already running. The field is cleared so that repeated
            // calls do nothing.
            this.c.cancel(true);
            this.c = null;
        }
    }

    // drops any pending task and schedules a new one 300 seconds from now
    public void a() {
        cancel();
        this.c = this.a.schedule(new FinishListener(this.b), 300L, TimeUnit.SECONDS);
    }

    public void b() {
        cancel();
        // After shutdown, a() throws RejectedExecutionException, so b() must be the last call.
        this.a.shutdown();
    }

    private static final class a_2
            implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        }
    }
}
