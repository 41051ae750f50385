/*
 * Stand-in for Alipay's com.alipay.sdk.app.AuthTask (not served): no authorization happens;
 * authV2 answers what AlipayStandIn says, not authorized (6001) unless a test set it otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return AlipayStandIn.answer();
    }
}
