package com.zenlavik.bdw.pay.alipay;

import android.text.TextUtils;

/**
 * The payment SDK's result text, "resultStatus={9000};memo={...};result={...}", split into its
 * parts.
 */
public class AlipayResult {

    private String resultStatus;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf('}');
        return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : null;
    }

    /**
     * "9000" paid, "8000" still being processed, anything else failed.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
