// Stand-in for the carrier phone-number authentication SDK (com.alicom.fusion.auth, one-tap sign-in / phone
// check), which is not on Maven Central: not the real SDK. No carrier is reached: a started scene hands back a
// plain verification token at once (standin-phone-N) for the app's server to verify.
package com.alicom.fusion.auth;

/** The answer to a half-way verification: whether the app's server accepted the token. */
public interface HalfWayVerifyResult {
    void verifyResult(boolean success);
}
