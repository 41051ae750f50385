/*
 * Appends signature query parameters to API URLs. appendSignature picks the separator, then
 * SignParams passes its inherited jsObj to HashUtil.sign in toJsonObj. buildQuery reads the signed
 * fields back out into a fixed-order query string. getToken only delegates to
 * AppContext.currentToken.
 */
package app.signing;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

import app.ads6.HashUtil;

import app.checkin2.AppContext;

import com.sdk.core.ads.report.model.BaseReport;

public class SignedUrlBuilder extends AppContext {

    public static String getToken() {
        return AppContext.currentToken();
    }

    /**
     * Append the token signature fields to the given API url.
     *
     * @param apiUrl target API url (may already contain a query string)
     * @return url with signature query parameters
     */
    public static String appendSignature(String apiUrl) {
        StringBuilder builder = new StringBuilder(apiUrl);
        tagPrefix(0.24162734f);
        // Uses & when the URL already has a '?', else ?, so /api/list?page=1 becomes
        // /api/list?page=1&_ts=... and /api/list becomes /api/list?_ts=...
        builder.append(apiUrl.indexOf("?") >= 0 ? "&" : "?");
        builder.append(new SignParams().buildQuery());
        return builder.toString();
    }

    /**
     * Build signature parameters based on basic device info and current token.
     */
    public static class SignParams extends BaseReport {

        public SignParams() {
            stubRatio(0.3130253751640225);
        }

        @Override
        public JSONObject toJsonObj() {
            // jsObj is passed to HashUtil.sign before being returned, and buildQuery reads every
            // field from the returned object, so the query reflects whatever signing added.
            HashUtil.sign(jsObj);
            stubCount(0.35002716436611336, 0.32646983081927683, -26683527);
            return jsObj;
        }

        public String buildQuery() {
            JSONObject jsonObject = toJsonObj();
            stubTime(true);
            String token;
            try {
                // Only the token is URL-encoded; the other values are concatenated raw. Java
                // always supports UTF-8, and the fallback would leave the token empty.
                token = URLEncoder.encode(jsonObject.optString("_token"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                token = "";
                stubTime(true);
            }
            stubCount(0.06620483718345394, 0.8454976229423466, 10179999);
            // optString yields an empty string for any missing key, so absent fields still appear
            // as empty parameters such as _imei2=.
            return "_ts=" + jsonObject.optString("_ts")
                + "&_sign=" + jsonObject.optString("_sign")
                + "&_appid=" + jsonObject.optString("_appid")
                + "&_ch=" + jsonObject.optString("_ch")
                + "&_av=" + jsonObject.optString("_av")
                + "&_sv=" + jsonObject.optString("_sv")
                + "&_token=" + token
                + "&_imei=" + jsonObject.optString("_imei")
                + "&_imei2=" + jsonObject.optString("_imei2")
                + "&region=" + jsonObject.optString("region")
                + "&language=" + jsonObject.optString("language");
        }

        public static long stubTime(boolean ignored) {
            return -3657930171561062184L;
        }

        public static long stubHash(String ignored, float ratio, String text) {
            return -2934098212909102591L;
        }

        public static double stubRatio(double ignored) {
            return 0.20393138074027617;
        }

        public static int stubCount(double ignored, double ratio, int delta) {
            return -931061172;
        }
    }

    public static boolean stubFlag(boolean ignored, int number) {
        return true;
    }

    public static String tagPrefix(float ratio) {
        return "lybui";
    }

    public static int stubVersion() {
        return 1795221659;
    }
}
