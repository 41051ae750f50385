/*
 * Contract for sign-in: login by numeric type, login with extra JSON parameters and headers, token
 * login and account binding, each reporting through a callback. Login type strings are the
 * constants declared here for wechat, the mini program and alipay. Defaults are aliases, and
 * authorize adapts a token login result to AuthCallback.
 */
package app.api;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface LoginService extends SdkBase {
    String WECHAT = "wechat";
    String MINI_PROGRAM = "xcx";// 小程序

    interface LoginCallback {
        void onLoginResult(boolean success, String username);
    }
    interface LoginFullCallback {
        void onLoginComplete(boolean success, String message, String loginType);
    }
    interface AuthCallback {
        void onAuthResult(boolean success, String result);
    }

    @Override
    String getName();

    void login(Activity context, int type, LoginCallback listener);
    void loginWithParams(Activity context,
                         String loginType,
                         JSONObject extraParams,
                         Map<String , String> headers,
                         LoginFullCallback listener
    );
    /**
     * Signs in with the given token to the channel loginType names ("wechat" or "alipay") and
     * answers the payer's identifier.
     */
    void loginWithToken(Activity context, String accessToken, String loginType, LoginCallback listener);
    void bindAccount(Activity context, String loginType, LoginCallback listener);

    default void authorize(Activity context, String appId, String loginType, AuthCallback listener) {
        // The appId is handed over as the access token, and the LoginCallback's second value, its
        // username slot, becomes the AuthCallback result.
        loginWithToken(context, appId, loginType, (success, result) -> {
            // A null listener is allowed: the token login still runs and its result is dropped.
            if (listener != null) {
                listener.onAuthResult(success, result);
            }
        });
    }

    default void requestWithdraw(Activity context, int type, LoginCallback listener) {
        login(context, type, listener);
    }

    default void startLogin(Activity context, String loginType, LoginCallback listener) {
        bindAccount(context, loginType, listener);
    }
    public static final String ALIPAY = "alipay";
}
