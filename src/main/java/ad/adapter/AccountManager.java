/*
 * Forwards account-style calls to one shared JSON post request and turns the reply into a user
 * record. setLoginListener, requestAd and loadConfig all end in fetchUserInfo, differing only in
 * the body they send. A reply with a model and status 0 is cached in the AdConfigProvider
 * singleton, where logout clears it and getConfig reads it. Every failure reaches the caller
 * through onAdRequestFailed.
 */
package ad.adapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads10.AdConfigProvider;
import app.ads2.AdManager2;
import app.ads2.AdSdk;
import app.ads6.DeviceUtils;
import app.ads6.JsonHelper;
import app.build.StringDecoder;
import app.sdk.AdResponseListener;
import app.sdk.AdGate;

import com.adsdk.lib.core.bean.UserInfoBean;
import com.adsdk.lib.core.bean.UserMember;

public class AccountManager implements AdManager2 {
    /**
     * Set only by setResultListener; while it is null, reportEvent drops events without notice.
     */
    private ResultListener callback;

    @Override
    public void logout() {
        AdConfigProvider.getInstance().setUser(null);
    }

    @Override
    public void setLoginListener(AdResultListener callback) {
        // Sends a null body, unlike the other two entry points, which always send a JSON object.
        fetchUserInfo(null, callback);
    }

    @Override
    public void requestAd(String adCode, JSONObject data, AdResultListener callback) {
        // A null body fails at once, with no network call made.
        if (data == null) {
            callback.onAdRequestFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            // An empty or null code is not added, but the request still goes out with the caller's
            // data as given.
            if (!DeviceUtils.isNullOrEmpty(adCode)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onAdRequestFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        fetchUserInfo(data, callback);
    }

    /**
     * Expects both ext and model to be present on the bean. If the time string does not parse, the
     * registration time stays unset and the rest of the record is still returned.
     */
    private UserMember buildUserInfo(UserInfoBean userInfo) {
        UserMember userMember = new UserMember();
        userMember.setCoin(userInfo.getExt().getCoin());
        userMember.setId(userInfo.getModel().getId());
        userMember.setNewMember(userInfo.getModel().isNewMember());
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        try {
            Date registTime = sdf.parse(userInfo.getModel().getTime());
            userMember.setRegistTime(registTime);
        } catch (ParseException e) {
            // ignore
        }
        return userMember;
    }


    @Override
    public void loadConfig(String adCode, AdResultListener callback) {
        if (DeviceUtils.isNullOrEmpty(adCode)) {
            callback.onAdRequestFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The body holds only the code under a single key.
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onAdRequestFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        fetchUserInfo(data, callback);
    }

    @Override
    public void setResultListener(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void reportEvent(String eventCode, String jsonValue) {
        if (callback != null) {
            callback.onResult(eventCode, jsonValue);
        }
    }

    @Override
    public UserMember getConfig() {
        // Returns null when no user is cached or the cached user has no model; otherwise builds a
        // fresh record from the cache on each call.
        if (AdConfigProvider.getInstance().getUser() == null || AdConfigProvider.getInstance().getUser().getModel() == null) {
            return null;
        }
        return buildUserInfo(AdConfigProvider.getInstance().getUser());
    }

    private void fetchUserInfo(JSONObject data, AdResultListener callback) {
        AdGate.getService().postJson(data, new AdResponseListener() {
            @Override
            public void onSuccess(String responseString) {
                UserInfoBean userInfoBean = JsonHelper.fromJsonClass(responseString, UserInfoBean.class);
                // A parse failure, a missing model or any nonzero status all take the same failure
                // path.
                if (userInfoBean == null || userInfoBean.getModel() == null || userInfoBean.getStatus() != 0) {
                    callback.onAdRequestFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // The cache is written before onConfigLoaded runs, so getConfig already sees the
                // new user inside that callback.
                AdConfigProvider.getInstance().setUser(userInfoBean);
                callback.onConfigLoaded(buildUserInfo(userInfoBean),responseString);
                // The risk control (RiskGate): its daily limit, its tip for a flagged device, else the device check.
                if (AdSdk.getAdListener().isShowing()) {
                    return;
                }
                // Runs only when the listener is not showing; if applyFlag(true) returns false,
                // the listener is released.
                if (!AdSdk.getAdListener().applyFlag(true)) {
                    AdSdk.getAdListener().release();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, String responseString) {
                // The error code, message and body are dropped; the caller gets the same failure
                // as for a bad status.
                callback.onAdRequestFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }
}
