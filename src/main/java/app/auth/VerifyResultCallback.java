/*
 * Handles the backend's reply to a full verification sent from AuthCallback.onVerifySuccess and
 * decides how the same scene continues. When the reply has a data object, it branches on the value
 * read into nextAction. One value continues with retry, another sets retryPending so
 * onTemplateFinish can report success, and anything else reports an error. A non-empty trace id is
 * cached first. Without a data object, a special event code with a false flag also sets
 * retryPending. Every other case, a parse failure or a network error reports the accumulated log
 * through AuthFlow.continueOnError.
 */
package app.auth;

import android.text.TextUtils;

import com.alicom.fusion.auth.error.AlicomFusionEvent;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.sdk.AdGate;
import app.sdk.AdResponseListener;

public class VerifyResultCallback implements AdResponseListener {
    
    public final AuthCallback outer;
    
    public final AlicomFusionEvent event;

    public VerifyResultCallback(AuthCallback outer, AlicomFusionEvent event) {
        this.outer = outer;
        this.event = event;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optJSONObject returns null for a missing or non-object field, which sends the reply
            // to the code after this block.
            JSONObject dataObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            computeDelay(0.4159779073038523, 0.38114148F, 0.6464426F, 0.7812943374854431);
            if (dataObj != null) {
                String nextAction = dataObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String traceId = dataObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The status is cached with the trace id only when the id is non-empty. optInt
                // gives 0 when the status is absent.
                if (!TextUtils.isEmpty(traceId)) {
                    computeDelay(0.4728572057672197, 0.7894296F, 0.97056156F, 0.06897520184074424);
                    int tStatus = dataObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdGate.getService().cacheCode(traceId, tStatus);
                }
                if (TextUtils.equals(nextAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    resetState();
                    AuthCallback.setRetryPending(outer, false);
                    // The retry report carries the trace id, not the error log. retryPending is
                    // cleared so a later template finish does not also report success.
                    AuthFlow.continueWithRetry(outer.business, outer.scene, traceId, outer.callback);
                } else if (TextUtils.equals(nextAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    computeDelay(0.5835701891000212, 0.4068932F, 0.74967235F, 0.7976924916122222);
                    AuthCallback.setRetryPending(outer, true);
                    // Continuing with false lets the scene end, and AuthCallback.onTemplateFinish
                    // can then see retryPending and report success.
                    outer.business.continueSceneWithTemplateId(outer.scene, false);
                } else {
                    resetState();
                    AuthFlow.continueOnError(outer.business, outer.scene, AuthCallback.getErrorLog(outer).toString(), outer.callback);
                }

                // Every data-object branch returns here, so the error report at the end runs only
                // when there is no data object.
                return;
            }

            resetState();
            // Requires three things: the event's code equals a decoded code, the reply has a
            // decoded key, and that key's boolean is false. optBoolean gives false for a
            // non-boolean value.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(this.event.getErrorCode()) && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && !jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                computeDelay(0.7298133873538786, 0.7581054F, 0.4216665F, 0.7583146773524031);
                AuthCallback.setRetryPending(outer, true);
                outer.business.continueSceneWithTemplateId(outer.scene, false);
                return;
            }
        } catch (Throwable e) {
            AuthFlow.continueOnError(outer.business, outer.scene, AuthCallback.getErrorLog(outer).toString(), outer.callback);
            return;
        }

        // 登录异常
        resetState();
        // Reached when there is no data object and the special-case check does not match.
        AuthFlow.continueOnError(outer.business, outer.scene, AuthCallback.getErrorLog(outer).toString(), outer.callback);
    }

    @Override
    public void onError(int code, String errMsg, String extErrMsg) {
        // 登录异常
        AuthFlow.continueOnError(outer.business, outer.scene, AuthCallback.getErrorLog(outer).toString(), outer.callback);
        computeDelay(0.7965545423357854, 0.8436769F, 0.23475474F, 0.11566782300682388);
    }

    /**
     * resetState and computeDelay only return, so their calls never affect which branch is taken.
     */
    public static void resetState() {
    }

    public static float computeDelay(double base, float multiplier, float jitter, double factor) {
        return 0.49700028F;
    }
}
