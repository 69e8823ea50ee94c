package com.zenlavik.bdw.view.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Text that counts down to zero once a second, such as the "59s" before an SMS code can be sent
 * again, and then tells its listener.
 */
public class CountdownView extends AppCompatTextView {

    private static final long SECOND = 1000L;

    private long endAt;
    private boolean running;
    private OnCountdownEndListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remaining = endAt - SystemClock.elapsedRealtime();
            if (remaining <= 0) {
                running = false;
                showRemaining(0);
                if (listener != null) {
                    listener.onEnd(CountdownView.this);
                }
                return;
            }
            showRemaining(remaining);
            // Wakes up at the next whole second of the remaining time.
            long delay = remaining % SECOND;
            postDelayed(this, delay == 0 ? SECOND : delay);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down from millis, replacing a countdown already running. Zero or less ends
     * at once.
     */
    public void start(long millis) {
        removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + millis;
        running = true;
        tick.run();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    /**
     * Shows whole seconds, rounded up: "59s" under a minute, "mm:ss" under an hour, "HH:mm:ss"
     * under a day and "N天HH:mm:ss" beyond.
     */
    private void showRemaining(long millis) {
        long total = (millis + SECOND - 1) / SECOND;
        long days = total / 86400;
        long hours = total % 86400 / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        String text;
        if (days > 0) {
            text = String.format(Locale.getDefault(), "%d天%02d:%02d:%02d", days, hours, minutes, seconds);
        } else if (hours > 0) {
            text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else if (minutes > 0) {
            text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        } else {
            text = seconds + "s";
        }
        setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
