// Stand-in for the carrier phone-number authentication SDK (com.alicom.fusion.auth, one-tap sign-in / phone
// check), which is not on Maven Central: not the real SDK. No carrier is reached: a started scene hands back a
// plain verification token at once (standin-phone-N) for the app's server to verify.
package com.alicom.fusion.auth.error;

/** An event of the auth flow: its code ("600000" success) and message. */
public class AlicomFusionEvent {
    public static final String SUCCESS = "600000";
    public static final String TOKEN_INVALID = "600001";
    private final String errorCode;
    private final String errorMsg;

    public AlicomFusionEvent(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
