/*
 * Callbacks that report a payment as processing, succeeded or failed.
 */
package com.zenlavik.bdw.pay;

public interface PayResultListener {
    void onPayProcessing();
    void onPaySuccess();
    void onPayFailure();
}
