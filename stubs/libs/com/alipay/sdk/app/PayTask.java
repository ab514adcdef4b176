/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), a billing service that is not
 * served here. It starts no payment: every payV2 answers unpaid ("6001", the user left the payment)
 * unless a test's own call sets another answer with setNextResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResult;

    /**
     * The activity is ignored here, while Alipay's PayTask uses it to launch the payment.
     */
    public PayTask(Activity activity) {
    }

    /** For a test only: the answer of the next payV2 call. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = nextResult;
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
