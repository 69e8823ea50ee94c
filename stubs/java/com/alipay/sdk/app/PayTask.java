// Stand-in for the payment SDK's PayTask (com.alipay.sdk.app). There is no payment service here, so an
// order stays unpaid: payV2 answers "user cancelled" (6001), and "failed" (4000) for an empty order. Only
// a test's own call to setPaid(true) makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Test hook: whether later payments succeed. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** Pays the signed order string; the answer holds resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "订单支付失败");
            answer.put("result", "");
        } else if (paid) {
            answer.put("resultStatus", "9000");
            answer.put("memo", "");
            answer.put("result", orderInfo);
        } else {
            answer.put("resultStatus", "6001");
            answer.put("memo", "用户中途取消");
            answer.put("result", "");
        }
        return answer;
    }
}
