/*
 * Declares the SDK's network operations (token, config, login, event, log and risk calls), each
 * returning a value or answering through an AdResponseListener. The default methods give callers'
 * names to those members. Each one forwards its arguments unchanged to a single abstract method,
 * so an implementation supplies only the abstract set and the aliases follow. AdGate exposes one
 * implementation through getService.
 */
package app.sdk;

import net.security.device.api.SecurityToken;

import org.json.JSONObject;

import app.auth.AuthTokenHolder;

import app.core.data.remote.model.report.ReportListener;
import com.sdk.core.ads.report.model.ActionReport;
import com.sdk.core.ads.report.model.DeviceReport;
import com.adsdk.lib.core.bean.DeviceRiskInfo;

public interface SdkService {
    String getAppToken(String path, JSONObject data);

    AuthTokenHolder getConfig();

    void cancel(AdResponseListener listener);

    void fetchToken(String key, AdResponseListener listener);

    void get(String url, String query, AdResponseListener listener);

    void init(AdResponseListener listener);

    void login(DeviceReport report, AdResponseListener listener);

    void postAsync(String path, JSONObject data, AdResponseListener listener);

    void postForm(String path, String form, AdResponseListener listener);

    void queryStatus(String url, AdResponseListener listener);

    void stop(AdResponseListener listener);

    void register(DeviceRiskInfo deviceRiskInfo, AdResponseListener listener);

    void reportEvent(JSONObject adEvents, AdResponseListener listener);

    void reset();

    void sendData(JSONObject jsonObject, AdResponseListener listener);

    void sendRequest(String path, JSONObject data);

    void setConfig(ActionReport config);

    void setTimeout(String st, int timeout);

    void submitLog(JSONObject jsonObject, AdResponseListener listener);

    void verify(SecurityToken token, AdResponseListener listener);

    String getSignature(String key, String data);

    void start(AdResponseListener listener);

    void pushEvent(JSONObject events, AdResponseListener listener);

    void setListener(ReportListener listener);

    void postJson(String domain, String path, JSONObject data);

    void upload(JSONObject jsonObject, AdResponseListener listener);

    // The callers' names for the members above.

    /** The signed-in user's info (AccountManager). */
    default void postJson(JSONObject data, AdResponseListener listener) {
        // This postJson differs from the three-argument one only in its parameters. It forwards to
        // sendData, not to the other postJson.
        sendData(data, listener);
    }

    /** Risk control: the device check, the daily-limit query and record, the reward record. */
    default void postRiskCheck(JSONObject data, AdResponseListener listener) {
        // The risk-control aliases each reach a different abstract member: postRiskCheck goes to
        // submitLog, postLimitQuery to upload, postRecord to pushEvent, and postLimitRecord to
        // reportEvent.
        submitLog(data, listener);
    }

    default void postLimitQuery(JSONObject data, AdResponseListener listener) {
        upload(data, listener);
    }

    default void postRecord(JSONObject data, AdResponseListener listener) {
        pushEvent(data, listener);
    }

    default void postLimitRecord(JSONObject data, AdResponseListener listener) {
        reportEvent(data, listener);
    }

    default void postRiskInfo(DeviceRiskInfo riskInfo, AdResponseListener listener) {
        register(riskInfo, listener);
    }

    default void postDeviceToken(SecurityToken token, AdResponseListener listener) {
        verify(token, listener);
    }

    default void postEventLog(String event, JSONObject params) {
        // No listener is involved: the event name goes in as sendRequest's path argument.
        sendRequest(event, params);
    }

    default void postFeedback(String raw, AdResponseListener listener) {
        // The raw string is passed as queryStatus's url argument.
        queryStatus(raw, listener);
    }

    /** Phone check: the token verification, and the trace status kept for the next check. */
    default void sendVerify(String token, AdResponseListener listener) {
        fetchToken(token, listener);
    }

    default void cacheCode(String traceId, int status) {
        // The trace id travels in setTimeout's String parameter and the status in its int one.
        setTimeout(traceId, status);
    }

    default AuthTokenHolder getTokenHolder() {
        return getConfig();
    }

    /** An action report of an ad. */
    default void codeOf(ActionReport report) {
        // Returns nothing. This codeOf is unrelated to AdGate's static codeOf.
        setConfig(report);
    }

    /** Plain requests the web pages make: a GET and a POST, answered with the body (null on failure). */
    default String get(String url, JSONObject query) {
        // The JSON query is passed as getAppToken's data argument, and its return value is handed
        // back unchanged.
        return getAppToken(url, query);
    }

    default String post(String url, String data) {
        return getSignature(url, data);
    }
}
