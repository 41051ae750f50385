package auth;

import android.app.Activity;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * An account-authorization provider (Alipay: AlipayAuthManager) and the router over the providers
 * (AdDispatcher). Each member has two names, the provider's and the router's; an implementation writes
 * one of each pair, and the other hands on to it.
 */
public interface AuthService {

    /** The outcome of an authorization: success and the token, or failure and a message. */
    interface AuthCallback {
        void onResult(boolean success, String data);
    }

    default void setSdkInfo(QfqSdkInfo sdkInfo) {
        onSdkInfo(sdkInfo);
    }

    default void onSdkInfo(QfqSdkInfo sdkInfo) {
        setSdkInfo(sdkInfo);
    }

    /** Gets the authorization token for a scene ahead of the authorization. */
    default void prepareAuth(Activity activity, String bizScene, int iwaBehavior, AuthCallback callback) {
        loadAd(activity, bizScene, iwaBehavior, callback);
    }

    default void loadAd(Activity activity, String position, int providerId, AuthCallback callback) {
        prepareAuth(activity, position, providerId, callback);
    }

    /** Authorizes the account. */
    default void authorize(Activity activity, String bizScene, int iwaBehavior, AuthCallback callback) {
        showAd(activity, bizScene, iwaBehavior, callback);
    }

    default void showAd(Activity activity, String position, int providerId, AuthCallback callback) {
        authorize(activity, position, providerId, callback);
    }

    /** Authorizes the account the other way (the provider's alternate flow). */
    default void authorizeAlternate(Activity activity, String bizScene, int iwaBehavior, AuthCallback callback) {
        preloadAd(activity, bizScene, iwaBehavior, callback);
    }

    default void preloadAd(Activity activity, String position, int providerId, AuthCallback callback) {
        authorizeAlternate(activity, position, providerId, callback);
    }

    /** Starts an authorization whose outcome arrives elsewhere. */
    default void startAuth(Activity activity, String bizScene, int iwaBehavior) {
        destroyAd(activity, bizScene, iwaBehavior);
    }

    default void destroyAd(Activity activity, String position, int providerId) {
        startAuth(activity, position, providerId);
    }
}
