/*
 * Holds the auth token and app key that AuthFlow reads before initialising the SDK. Both start
 * null until set. The static helpers return fixed values, and the encodeParams call in setAppKey
 * has no effect.
 */
package app.auth;

public class AuthTokenHolder {
    private String authToken;

    private String appKey;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
        encodeParams(false, "", true, 387025013);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public static String encodeParams(boolean seed, String prefix, boolean flag, int count) {
        return "";
    }

    public static double randomWeight(float factor, double baseline, boolean flag) {
        return 0.6043100162476036;
    }

    public static String buildKey(double ratio, String suffix) {
        return "";
    }

    public static int defaultTimeout() {
        return 868230679;
    }
}
