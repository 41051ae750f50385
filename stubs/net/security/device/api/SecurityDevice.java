// Stand-in for the device-risk SDK (net.security.device.api, a device fingerprint service), which is not on
// Maven Central: not the real SDK. It answers init with the success code and hands out a plain token that
// names this install (no fingerprint is taken).
package net.security.device.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import standin.ads.PlaceholderAd;

public class SecurityDevice {
    public static final int SUCCESS = 10000;
    public static final int NOT_INITIALIZED = 10001;
    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private String token;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    /** Reports SUCCESS on the main looper; the token is one id per install, kept in the app's preferences. */
    public void init(Context context, String appCode, SecurityInitListener listener) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("standin_security_device", Context.MODE_PRIVATE);
        String id = prefs.getString("token", null);
        if (id == null) {
            id = "standin-" + UUID.randomUUID();
            prefs.edit().putString("token", id).apply();
        }
        synchronized (this) {
            token = id;
        }
        PlaceholderAd.post(() -> {
            if (listener != null) {
                listener.onInitFinish(SUCCESS);
            }
        });
    }

    public synchronized SecurityToken getDeviceToken() {
        return token == null ? new SecurityToken(NOT_INITIALIZED, null) : new SecurityToken(SUCCESS, token);
    }
}
