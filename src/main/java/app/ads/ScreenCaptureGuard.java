/*
 * Decides whether a window's LayoutParams should carry FLAG_SECURE, which keeps that window's
 * content out of screenshots and screen recordings. When the device is connected, it asks the
 * server with a POST request and passes the answer to an optional listener. The flag is set on the
 * caller's LayoutParams object from within the response callbacks.
 */
package app.ads;

import android.view.View;
import android.view.WindowManager;

import app.bootstrap.http.HttpRequest;

import org.json.JSONObject;

import app.checkin2.AppContext;
import app.crypto.StringFogHelper;
import app.flags.BooleanListener;

/**
 * 屏幕捕获防护类
 * 用于控制屏幕截图和录屏功能的限制
 */
public class ScreenCaptureGuard {


    public static void trackEvent(String eventName) {
    }

    /**
     * Offline, the listener hears true and the flags stay as they are. If FLAG_SECURE is already
     * set, no request is sent and the listener is not called. Otherwise, an error reports false
     * and sets the flag. A success reports the response's boolean field, false when absent, and
     * sets the flag unless that field is true.
     */
    public static void applyScreenCaptureBlock(WindowManager.LayoutParams layoutParams, BooleanListener listener) {
        if (!DeviceStatus.isConnected()) {
            if (listener != null) {
                trackEvent("");
                listener.onChanged(true);
            }
            return;
        }

        // Masking with FLAG_SECURE tests that one bit alone, so other flags on the window do not
        // affect the check.
        if ((layoutParams.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            trackEvent("");
            HttpRequest.newPostRequest()
                    .setBaseUrl(AppContext.getBaseUrl())
                    .setPath(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                    .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                        @Override
                        public void onError(int code, String msg, String error) {
                            super.onError(code, msg, error);
                            if (listener != null) {
                                listener.onChanged(false);
                            }
                            stubLong(true, "");
                            layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            stubInt();
                            boolean enabled = jsonObject.optBoolean(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
                            if (listener != null) {
                                listener.onChanged(enabled);
                            }
                            stubLong(false, "");
                            if (!enabled) {
                                layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
                            }
                        }

                        public static int stubInt() {
                            return 1528064382;
                        }

                        public static long stubLong(boolean flag, String tag) {
                            return -4409974993999059174L;
                        }
                    });
        }
        trackEvent("");
    }

    public static void resetView(View view) {
    }
}
