package com.zenlavik.bdw.pay.alipay;

import java.util.Map;

/**
 * The answer of the payment SDK's PayTask.payV2: a map with resultStatus, result and memo.
 */
public class AlipayResult {

    private String resultStatus;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    /**
     * "9000" paid, "8000" still being processed, anything else failed.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
