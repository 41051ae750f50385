/*
 * Stand-in for Alipay's com.alipay.sdk.app.OpenAuthTask (not served): the Alipay app is not on
 * this device, so execute answers 4001 (not installed) unless a test set AlipayStandIn to success.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {

    public static final int OK = 9000;
    public static final int NOT_INSTALLED = 4001;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean isShowLoading) {
        if (callback == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (AlipayStandIn.succeeds()) {
            bundle.putString("auth_code", AlipayStandIn.result());
            callback.onResult(OK, "", bundle);
        } else {
            callback.onResult(NOT_INSTALLED, "not installed", bundle);
        }
    }
}
