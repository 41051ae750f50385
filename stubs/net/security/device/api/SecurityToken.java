// Stand-in for the device-risk SDK (net.security.device.api, a device fingerprint service), which is not on
// Maven Central: not the real SDK. It answers init with the success code and hands out a plain token that
// names this install (no fingerprint is taken).
package net.security.device.api;

/** A device token: the result code (10000: success) and the token text. */
public class SecurityToken {
    public int code;
    public String token;

    public SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
