/*
 * Contract for an ad manager: requestAd takes an ad type and JSON parameters and answers through
 * an AdResultListener, and loadConfig and setLoginListener use that same listener type. getConfig
 * returns a UserMember, the type onConfigLoaded hands to listeners.
 */
package app.ads2;

import org.json.JSONObject;

import com.adsdk.lib.core.bean.UserMember;

public interface AdManager2 {
    void requestAd(String adType, JSONObject params, AdResultListener listener);
    void setResultListener(ResultListener resultListener);

    void reportEvent(String event, String json);

    /**
     * Set through setResultListener, separately from the per-request listeners; it receives the ad
     * and a code as strings.
     */
    public interface ResultListener {

        void onResult(String ad, String code);

    }

    public interface AdResultListener {

        void onConfigLoaded(UserMember ecpmConfig, String message);

        void onAdRequestFailed(String message);

    }

    void loadConfig(String config, AdResultListener listener);

    void setLoginListener(AdResultListener listener);

    void logout();
    UserMember getConfig();

    /** The signed-in member (the callers' name for getConfig). */
    default UserMember getAdReporter() {
        return getConfig();
    }
}
