package com.zenlavik.bdw.tools;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Verification-code countdown: the button is disabled and shows the seconds left, then gets its
 * text back.
 */
public class TimeCountUtils extends CountDownTimer {

    private final Button button;
    private final CharSequence text;

    public TimeCountUtils(Context context, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
