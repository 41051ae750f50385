/*
 * Receives the fusion-auth SDK's callbacks for one scene started by AuthFlow.startAuth and decides
 * how that scene goes on. Each event appends its error message and a decoded constant to errorLog,
 * so the text passed to AuthUiCallback collects every message seen in the run. A successful token
 * check starts the scene after a 500 ms main-thread delay. Verification results go to the backend
 * through AdGate.getService().sendVerify, and VerifyResultCallback handles the full-verify reply
 * and sets retryPending through the static accessors. onTemplateFinish reads retryPending and the
 * error code, then either reports success or asks the UI callback whether to restart the scene.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack;
import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.alicom.fusion.auth.HalfWayVerifyResult;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.sdk.AdGate;
import app.sdk.AdResponseListener;

import app.ads6.AppExecutors;

public class AuthCallback implements AlicomFusionAuthCallBack {
    /**
     * Set by VerifyResultCallback when the backend lets the scene continue to its end. It is read
     * in onTemplateFinish to decide whether a normal finish is reported as success, and it starts
     * false.
     */
    private boolean retryPending;

    /**
     * Collects the error message of every SDK event for this scene. Its text becomes the message
     * passed to AuthUiCallback on success or error.
     */
    private final StringBuilder errorLog;

    /**
     * business, scene, uiCallback and callback are public, so VerifyResultCallback can drive the
     * same scene and report to the same AuthUiCallback.
     */
    public final AlicomFusionBusiness business;

    public final Activity activity;

    public final String scene;

    public final AlicomFusionAuthUICallBack uiCallback;

    public final AuthUiCallback callback;


    public AuthCallback(AlicomFusionBusiness business,
                        Activity activity,
                        String scene,
                        AlicomFusionAuthUICallBack uiCallback,
                        AuthUiCallback callback) {
        this.business = business;
        this.activity = activity;
        this.scene = scene;
        this.uiCallback = uiCallback;
        this.callback = callback;
        traceStep(-242915544935175021L, 3905067169305791275L, "", 0.8103391626485618);
        retryPending = false;
        errorLog = new StringBuilder();
    }

    /**
     * The static accessors let VerifyResultCallback read the log and set the retry flag while
     * those two fields stay private.
     */
    public static StringBuilder getErrorLog(AuthCallback authCallback) {
        return authCallback.errorLog;
    }

    /**
     * Returns the value it stored, so the call can be used inline.
     */
    public static boolean setRetryPending(AuthCallback authCallback, boolean pending) {
        authCallback.retryPending = pending;
        return pending;
    }

    /**
     * Generic events are ignored. Only the specific callbacks below change the flow.
     */
    @Override
    public void onAuthEvent(AlicomFusionEvent event) {
    }

    /**
     * Returns null, so no phone number is supplied for verification. The event's message is still
     * logged.
     */
    @Override
    public String onGetPhoneNumberForVerification(String token, AlicomFusionEvent alicomFusionEvent) {
        errorLog.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        traceStep(1394110396987859339L, -8190361668100080290L, "", 0.8468178737929666);
        return null;
    }

    @Override
    public void onHalfWayVerifySuccess(String s, String token, AlicomFusionEvent alicomFusionEvent, final HalfWayVerifyResult result) {
        // 半程验证时向后台校验token
        errorLog.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sends the half-way token to the backend and answers the SDK through result.verifyResult.
        // The answer is true only when the reply parses as JSON and a decoded field equals a
        // decoded value.
        AdGate.getService().sendVerify(token, new AdResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    emptyText(-1468931645, "");
                    if (TextUtils.equals(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        result.verifyResult(true);
                        return;
                    }
                } catch (Throwable e) {
                    result.verifyResult(false);
                    return;
                }
                measureText("");
                // Reached when the JSON parsed but the field did not match.
                result.verifyResult(false);
            }

            @Override
            public void onError(int code, String errMsg, String extErrMsg) {
                // A network error also answers false, so the SDK always gets exactly one
                // verifyResult per reply.
                result.verifyResult(false);
                emptyText(-2070813813, "");
            }
        });
    }

    /**
     * Token authentication failed. The scene is stopped and the business object destroyed, then
     * the accumulated log is reported through AuthFlow.continueOnError, which calls
     * callback.onError.
     */
    @Override
    public void onSDKTokenAuthFailure(AlicomFusionAuthToken alicomFusionAuthToken, AlicomFusionEvent alicomFusionEvent) {
        errorLog.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        traceStep(-1349084678200245241L, 7839338563930150537L, "", 0.9145257777799805);
        business.stopSceneWithTemplateId(scene);
        business.destory();
        AuthFlow.continueOnError(business, scene, errorLog.toString(), callback);
    }

    /**
     * Interruptions are only logged. No scene call or report happens here.
     */
    @Override
    public void onVerifyInterrupt(AlicomFusionEvent alicomFusionEvent) {
        errorLog.append(alicomFusionEvent.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The scene is always stopped first. If the error code matches none of four decoded codes, the
     * template ended normally: success is reported only when retryPending was set, and otherwise
     * nothing happens. Any of the four codes falls through to the restart check.
     */
    @Override
    public void onTemplateFinish(AlicomFusionEvent event) {
        errorLog.append(event.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorCode = event.getErrorCode();
        traceStep(5605940518971465119L, -1512562139142646275L, "", 0.2559183116812366);
        business.stopSceneWithTemplateId(scene);
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            traceStep(-4516592210395419506L, -1388767012701020553L, "", 0.15540307308449564);
            if (!code.equals(errorCode)) {
                if (retryPending) {
                    traceStep(5599639181209429649L, -1114046415414192682L, "", 0.5893080595857673);
                    AuthFlow.continueOnSuccess(business, scene, errorLog.toString(), callback);
                }
                return;
            }
        }

        // A restart happens only when a callback exists and shouldRetry returns true. If onCancel
        // then returns true, the scene is stopped again; if it returns false, the scene is started
        // again with the same activity and uiCallback.
        final boolean recoverySuccess = callback != null && callback.shouldRetry();
        if (recoverySuccess) {
            if (callback.onCancel()) {
                traceEvent(-369199024862672987L);
                business.stopSceneWithTemplateId(scene);
            } else {
                business.startSceneWithTemplateId(activity, scene, uiCallback);
            }
        }
    }

    /**
     * The full verification code goes to the backend. VerifyResultCallback keeps this instance and
     * the event so it can branch on the event's error code.
     */
    @Override
    public void onVerifySuccess(String code, String appId, AlicomFusionEvent event) {
        // 将认证结果发送到后台校验
        errorLog.append(event.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        traceEvent(3908283778776477847L);
        AdGate.getService().sendVerify(code, new VerifyResultCallback(this, event));
        traceStep(3364213331412730155L, -6174516202636051368L, "", 0.5969011436712045);
    }

    /**
     * A failed verification is logged and the scene is continued with false, the same flag the
     * success and error paths use.
     */
    @Override
    public void onVerifyFailed(AlicomFusionEvent event, String code) {
        errorLog.append(event.getErrorMsg()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        business.continueSceneWithTemplateId(scene, false);
    }

    /**
     * Once the token is accepted, starting the scene is posted to the main thread after 500 ms.
     * The start needs the activity held here.
     */
    @Override
    public void onSDKTokenAuthSuccess() {
        // 延迟500ms后启动认证场景
        AppExecutors.runOnMainDelayed(500L, () -> {
            business.startSceneWithTemplateId(activity, scene, uiCallback);
            checkState(false, -8867240987184961636L, 0.46178204F, "");
        });
    }

    /**
     * Supplies a fresh token by reloading it through AuthFlow. The result is null when loading is
     * blocked, no holder exists or the token is empty.
     */
    @Override
    public AlicomFusionAuthToken onSDKTokenUpdate() {
        return AuthFlow.getAuthToken();
    }

    /**
     * traceStep, traceEvent, checkState, checkCode, emptyText and measureText have fixed bodies.
     * The void ones do nothing and the rest return constants, so calls to them never change the
     * flow.
     */
    public static void traceStep(long code, long salt, String hint, double score) {
    }

    public static void traceEvent(long code) {
    }

    public static boolean checkState(boolean expected, long delta, float factor, String tag) {
        return true;
    }

    public static boolean checkCode(int code) {
        return true;
    }

    public static String emptyText(int code, String text) {
        return "";
    }

    public static float measureText(String text) {
        return 0.7620702F;
    }
}
