/*
 * Holds the bodies behind RequestCallback's default methods: each on-method forwards to a notify
 * method with an empty body, and the queries RequestCallback asks answer false or null (no retry,
 * no cache, no URL, no tag). A callback that overrides only onSuccess and getClazz thus drops
 * errors, failures and raw responses without a trace. The remaining static methods return
 * constants whatever their arguments.
 */
package app.api;

import org.json.JSONObject;

/**
 * RequestService.RequestCallback 的默认实现
 */
public final class RequestCallbackHelper {
    public static int getStubRetryCount(double weight, boolean flag, long value) {
        return 1981924276;
    }

    public static String getStubMessage(float ratio, String text, boolean flag) {
        return "hngspq";
    }

    public static boolean isStubReady() {
        return true;
    }

    /**
     * Reached from the deprecated onError(String); empty, so the message is dropped.
     */
    @Deprecated
    public static void notifyLegacyError(RequestService.RequestCallback callback, String message) {
    }

    public static String getRequestTag(RequestService.RequestCallback callback) {
        return null;
    }

    public static boolean isFinished(RequestService.RequestCallback callback) {
        return false;
    }

    public static String getResponseBody(RequestService.RequestCallback callback) {
        return null;
    }

    /**
     * Empty: the failure code, message and response go nowhere unless onFailure is overridden.
     */
    public static void notifyFailure(RequestService.RequestCallback callback, int code, String message, JSONObject response) {
    }

    public static double getStubDelay(float ratio, long value) {
        return 0.679100223857398;
    }

    @Deprecated
    public static void notifyLegacyCode(RequestService.RequestCallback callback, int code, String message) {
    }

    /**
     * hasData is never read, so finishing with or without data looks the same.
     */
    public static void notifyFinish(RequestService.RequestCallback callback, boolean hasData) {
    }

    public static void notifyResponse(RequestService.RequestCallback callback, JSONObject response) {
    }

    public static boolean isCancelled(RequestService.RequestCallback callback) {
        return false;
    }

    public static void notifyExtResponse(RequestService.RequestCallback callback, JSONObject response) {
    }

    public static boolean isStubFlag(double weight) {
        return true;
    }

    // The default bodies of RequestCallback's methods, under the names the callbacks call them by.
    public static void onError(RequestService.RequestCallback callback, String message) {
        notifyLegacyError(callback, message);
    }

    /**
     * Java picks this overload when an int code comes with the message and the other for a message
     * alone; both end in empty bodies.
     */
    public static void onError(RequestService.RequestCallback callback, int code, String message) {
        notifyLegacyCode(callback, code, message);
    }

    public static void onFailure(RequestService.RequestCallback callback, int code, String message, JSONObject response) {
        notifyFailure(callback, code, message, response);
    }

    public static void onFinish(RequestService.RequestCallback callback, boolean hasData) {
        notifyFinish(callback, hasData);
    }

    public static void onResponse(RequestService.RequestCallback callback, JSONObject response) {
        notifyResponse(callback, response);
    }

    public static void onExtResponse(RequestService.RequestCallback callback, JSONObject response) {
        notifyExtResponse(callback, response);
    }

    /**
     * A callback that keeps this default reports that it wants no retry.
     */
    public static boolean shouldRetry(RequestService.RequestCallback callback) {
        return false;
    }

    public static boolean isCacheEnabled(RequestService.RequestCallback callback) {
        return false;
    }

    public static String getUrl(RequestService.RequestCallback callback) {
        return null;
    }

    /**
     * Goes through getRequestTag, so the default tag is null; anything keyed on getTag must allow
     * for that.
     */
    public static String getTag(RequestService.RequestCallback callback) {
        return getRequestTag(callback);
    }
}
