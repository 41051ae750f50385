/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (not served): no payment happens; payV2
 * answers what AlipayStandIn says, unpaid (6001) unless a test set it otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return AlipayStandIn.answer();
    }
}
