// Stand-in for the carrier phone-number authentication SDK (com.alicom.fusion.auth, one-tap sign-in / phone
// check), which is not on Maven Central: not the real SDK. No carrier is reached: a started scene hands back a
// plain verification token at once (standin-phone-N) for the app's server to verify.
package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

import standin.ads.PlaceholderAd;

/**
 * The auth flow. initWithToken checks the SDK token (one the auth service did not issue, i.e. not
 * "standin-auth-...", fails), startSceneWithTemplateId
 * verifies at once and hands the app a token (onVerifySuccess), continueSceneWithTemplateId ends the scene
 * (onTemplateFinish: success when continued as a success). All callbacks arrive on the main looper.
 */
public class AlicomFusionBusiness {
    /** The prefix of the SDK tokens the phone-auth service issues (the local server's sdk/auth/token). */
    public static final String ISSUED_PREFIX = "standin-auth-";
    private static int sequence;
    private AlicomFusionAuthCallBack callBack;
    private AlicomFusionAuthToken token;
    private String runningTemplate;
    private boolean destroyed;

    public void initWithToken(Context context, String appKey, AlicomFusionAuthToken token) {
        this.token = token;
    }

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
        PlaceholderAd.post(() -> {
            if (callBack == null || destroyed) {
                return;
            }
            if (token == null || token.getAuthToken() == null || !token.getAuthToken().startsWith(ISSUED_PREFIX)) {
                callBack.onSDKTokenAuthFailure(token, new AlicomFusionEvent(AlicomFusionEvent.TOKEN_INVALID, "token invalid"));
            } else {
                callBack.onSDKTokenAuthSuccess();
            }
        });
    }

    public void startSceneWithTemplateId(Activity activity, String templateId, AlicomFusionAuthUICallBack uiCallBack) {
        runningTemplate = templateId;
        int number;
        synchronized (AlicomFusionBusiness.class) {
            number = ++sequence;
        }
        String verifyToken = "standin-phone-" + number;
        PlaceholderAd.post(() -> {
            if (callBack != null && !destroyed && templateId.equals(runningTemplate)) {
                callBack.onVerifySuccess(verifyToken, "verify", new AlicomFusionEvent(AlicomFusionEvent.SUCCESS, "success"));
            }
        });
    }

    public void continueSceneWithTemplateId(String templateId, boolean isSuccess) {
        PlaceholderAd.post(() -> {
            if (callBack != null && !destroyed && templateId != null && templateId.equals(runningTemplate)) {
                runningTemplate = null;
                callBack.onTemplateFinish(isSuccess ? new AlicomFusionEvent(AlicomFusionEvent.SUCCESS, "success")
                        : new AlicomFusionEvent("600002", "verification not passed"));
            }
        });
    }

    public void stopSceneWithTemplateId(String templateId) {
        if (templateId != null && templateId.equals(runningTemplate)) {
            runningTemplate = null;
        }
    }

    public void destory() {
        destroyed = true;
        runningTemplate = null;
    }
}
