// Stand-in for the device-risk SDK (net.security.device.api, a device fingerprint service), which is not on
// Maven Central: not the real SDK. It answers init with the success code and hands out a plain token that
// names this install (no fingerprint is taken).
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
