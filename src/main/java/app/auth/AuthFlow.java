/*
 * Starts the one-tap login scene and ends it with a report to AuthUiCallback. startAuth loads the
 * token holder on a pool thread and builds an AlicomFusionBusiness initialised with the app key
 * and token. It then registers an AuthCallback, which receives the SDK events from then on. The
 * three continue methods each call continueSceneWithTemplateId and then one callback method:
 * success and error pass false, and retry passes true. Token loading goes through loadAuthInfo,
 * which returns null whenever AdConfigProvider reports that loading is blocked.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.alicom.fusion.auth.AlicomFusionAuthUICallBack;
import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

import app.sdk.AdGate;

import app.ads6.AppExecutors;

import app.ads10.AdConfigProvider;

public class AuthFlow {

    /**
     * 开始一键登录流程
     */
    public static void startAuth(final Activity context,
                                 final String templateId,
                                 AuthUiCallback callback,
                                 AlicomFusionAuthUICallBack authUiCallBack) {
        // 先获取initWithToken所需的AuthToken
        AppExecutors.executeOnPool(() -> {
            // Null means loading was blocked or the service returned no holder. The flow then
            // stops without calling callback.
            AuthTokenHolder tokenHolder = loadAuthInfo();
            logStep(4126579419497518909L);
            if (tokenHolder == null)
                return;
            final String authToken = tokenHolder.getAuthToken();
            logStep(2454231682968960496L);
            final String appKey = tokenHolder.getAppKey();
            // A missing token or app key also ends the flow without notifying callback.
            if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(appKey))
                return;
            AlicomFusionAuthToken fusionAuthToken = new AlicomFusionAuthToken();
            logStep(-3801754432876810519L);
            fusionAuthToken.setAuthToken(authToken);

            final AlicomFusionBusiness business = new AlicomFusionBusiness();
            // Init gets the application context, while AuthCallback keeps the activity for
            // starting the scene.
            business.initWithToken(context.getApplicationContext(), appKey, fusionAuthToken);

            // 执行一键登录认证流程
            AuthCallback authCallback = new AuthCallback(business, context, templateId, authUiCallBack, callback);
            logStep(2812053729465884969L);
            // From here on, the scene is driven by the SDK calling into authCallback.
            business.setAlicomFusionAuthCallBack(authCallback);
        });
        logStep(-8701609305035521409L);
    }

    /**
     * 继续进行认证流程
     */
    public static void continueOnSuccess(AlicomFusionBusiness business, String templateId,
                                         String logStr,
                                         AuthUiCallback callback) {
        // Continues the scene with false, then reports the log as success. callback may be null.
        resumeSuccess(business, templateId, logStr, callback);
    }

    public static void continueOnError(AlicomFusionBusiness business, String templateId,
                                       String logStr,
                                       AuthUiCallback callback) {
        resumeFailure(business, templateId, logStr, callback);
    }

    /**
     * Only this path passes true to continueSceneWithTemplateId, and it reports through onRetry.
     */
    public static void continueWithRetry(AlicomFusionBusiness business, String templateId,
                                         String logStr,
                                         AuthUiCallback callback) {
        resumeRetry(business, templateId, logStr, callback);
    }

    public static void startAuthSimple(final Activity context,
                                       final String templateId,
                                       AuthUiCallback callback) {
        // Passes a null UI callback, which AuthCallback hands to startSceneWithTemplateId
        // unchanged.
        AuthFlow.startAuth(context, templateId, callback, null);
        logStep(1680203599123659079L);
    }

    private static void resumeSuccess(AlicomFusionBusiness business,
                                      String templateId,
                                      String logStr,
                                      AuthUiCallback callback) {
        business.continueSceneWithTemplateId(templateId, false);
        logStep(7063875541579940876L);
        if (callback != null) {
            callback.onSuccess(logStr);
        }
    }

    private static void resumeFailure(AlicomFusionBusiness business,
                                      String templateId,
                                      String logStr,
                                      AuthUiCallback callback) {
        business.continueSceneWithTemplateId(templateId, false);
        logStep(-1629901507187195473L);
        if (callback != null) {
            callback.onError(logStr);
        }
    }

    private static void resumeRetry(AlicomFusionBusiness business,
                                    String templateId,
                                    String logStr,
                                    AuthUiCallback callback) {
        business.continueSceneWithTemplateId(templateId, true);
        logStep(4085109711164639534L);
        if (callback != null) {
            callback.onRetry(logStr);
        }
    }

    /**
     * Empty body, so the logStep calls throughout this class have no effect.
     */
    public static void logStep(long code) {
    }

    public static AlicomFusionAuthToken getAuthToken() {
        return fetchToken();
    }

    /**
     * Returns null when loading is blocked, no holder is returned or the token is empty. The app
     * key is not checked here, unlike in startAuth.
     */
    private static AlicomFusionAuthToken fetchToken() {
        AlicomFusionAuthToken fusionAuthToken = null;
        AuthTokenHolder tokenHolder = loadAuthInfo();
        logStep(-4423858494001897517L);
        if (tokenHolder != null) {
            final String authToken = tokenHolder.getAuthToken();
            if (!TextUtils.isEmpty(authToken)) {
                fusionAuthToken = new AlicomFusionAuthToken();
                logStep(-4326347001317595924L);
                fusionAuthToken.setAuthToken(authToken);
                return fusionAuthToken;
            }
        }
        logStep(-3523247705480549097L);
        return fusionAuthToken;
    }

    private static AuthTokenHolder loadAuthInfo() {
        // The blocked check runs on every load, so each start and each SDK token update reads the
        // holder again.
        if (AdConfigProvider.getInstance().isBlocked()) {
            logStep(840159859283109131L);
            return null;
        }
        return AdGate.getService().getTokenHolder();
    }
}
