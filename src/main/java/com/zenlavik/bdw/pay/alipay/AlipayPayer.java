/*
 * Runs an Alipay payment and reports the outcome to a PayResultListener. pay() runs the SDK's
 * blocking payV2 call on a new thread, then posts the result map to a Handler whose callback turns
 * the result status into a success, processing or failure notification on the handler's thread.
 */
package com.zenlavik.bdw.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.zenlavik.bdw.pay.PayResultListener;
import com.zenlavik.bdw.tools.LogUtils;

import java.util.Map;

public class AlipayPayer {
    private Activity activity;
    /**
     * Created without a Looper, so it uses the looper of the thread that constructs the payer,
     * which must have one; results are delivered on that thread.
     */
    private Handler handler = new Handler(new AlipayResultHandler());
    private PayResultListener payListener;

    public AlipayPayer(Activity activity, PayResultListener payListener) {
        this.activity = activity;
        this.payListener = payListener;
    }

    /**
     * Selects the production SDK environment before each payment; payV2 blocks until the payment
     * flow returns, so it runs on its own thread.
     */
    public void pay(final String payInfo) {
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(activity);
                Map<String, String> result = task.payV2(payInfo, true);
                LogUtils.debug("XZQ", "result = " + result.toString());
                Message msg = new Message();
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(r);
        payThread.start();
    }

    private class AlipayResultHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            boolean consumed = false;
            // A missing or non-map result counts as failure, and the message is reported as not
            // handled.
            if (message.obj == null || !(message.obj instanceof Map)) {
                if (payListener != null) {
                    payListener.onPayFailure();
                }
                return consumed;
            }
            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) message.obj;
            AlipayResult payResult = new AlipayResult(result);
            String resultStatus = payResult.getResultStatus();
            // Status 9000 maps to success, 8000 to processing, and any other value, including
            // null, to failure.
            if (TextUtils.equals(resultStatus, "9000")) {
                if (payListener != null) {
                    payListener.onPaySuccess();
                }
            } else if (TextUtils.equals(resultStatus, "8000")) {
                if (payListener != null) {
                    payListener.onPayProcessing();
                }
            } else {
                if (payListener != null) {
                    payListener.onPayFailure();
                }
            }
            consumed = true;
            return consumed;
        }
    }
}
