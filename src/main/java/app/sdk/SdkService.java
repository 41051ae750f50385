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
}
