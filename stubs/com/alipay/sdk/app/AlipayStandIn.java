/*
 * Stand-in for the Alipay app behind the Alipay SDK (com.alipay.sdk, not served): the answer its
 * PayTask, AuthTask and OpenAuthTask stand-ins give. It answers unpaid / not authorized: result
 * status 6001 (cancelled by the user); only a test's own call to answerWith changes that.
 */
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

public final class AlipayStandIn {

    public static final String CANCELLED = "6001";
    public static final String SUCCESS = "9000";

    private static String resultStatus = CANCELLED;
    private static String result = "";

    private AlipayStandIn() {
    }

    /**
     * For tests: the status and result the next tasks answer with.
     */
    public static void answerWith(String status, String taskResult) {
        resultStatus = status;
        result = taskResult;
    }

    public static void reset() {
        answerWith(CANCELLED, "");
    }

    static Map<String, String> answer() {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("result", result);
        map.put("memo", SUCCESS.equals(resultStatus) ? "" : "cancelled");
        return map;
    }

    static boolean succeeds() {
        return SUCCESS.equals(resultStatus);
    }

    static String result() {
        return result;
    }
}
