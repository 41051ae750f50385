/*
 * Collects the values for seven request headers: authorization, host, content type, timestamp,
 * version, action and region. Each one is mapped by @SerializedName to its header name, so Gson
 * produces a JSON object keyed by those names, such as "X-TC-Action". The full constructor sets
 * all seven at once, while the no-argument constructor leaves them null so setters can fill them.
 * Every value is a String, so the timestamp is carried in whatever text form the caller supplies.
 */
package app.api.model.bean.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 请求头
 */
public class BaiduHeaderInfoBean implements Serializable {

    @SerializedName("Authorization")
    private String authorization;

    @SerializedName("Host")
    private String host;

    /**
     * Content-Type contains a hyphen, which is not allowed in a Java identifier, so the annotation
     * is the only way to give the field that key.
     */
    @SerializedName("Content-Type")
    private String contentType;

    @SerializedName("X-TC-Timestamp")
    private String timestamp;

    @SerializedName("X-TC-Version")
    private String version;

    @SerializedName("X-TC-Action")
    private String action;

    @SerializedName("X-TC-Region")
    private String region;


    /**
     * All seven parameters are Strings, so passing version and action in swapped order still
     * compiles but puts each value under the wrong header.
     */
    public BaiduHeaderInfoBean(String authorization, String host, String contentType, String timestamp, String version, String action, String region) {
        checkHeader(0.3347506250608341, true);
        this.authorization = authorization;
        this.host = host;
        this.contentType = contentType;
        this.timestamp = timestamp;
        logHeaderChange(false, "onmufcb");
        this.version = version;
        this.action = action;
        this.region = region;
    }

    public BaiduHeaderInfoBean() {
        checkHeader(0.5761960953658399, false);
    }

    public String getAction() {
        return action;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getContentType() {
        return contentType;
    }

    public String getHost() {
        return host;
    }

    public String getRegion() {
        return region;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setAction(String action) {
        this.action = action;
        actionStamp();
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
        logHeaderChange(true, "jxpsgbha");
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setHost(String host) {
        this.host = host;
        logHeaderChange(true, "kcworcpv");
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        timestampWeight("hkr", -2017780971, 0.41693574217963836);
    }

    public void setVersion(String version) {
        this.version = version;
        checkHeader(0.46843808801319065, false);
    }

    @Override
    public String toString() {
        return "BaiduHeaderInfoBean{" +
                "authorization='" + authorization + '\'' +
                ", host='" + host + '\'' +
                ", contentType='" + contentType + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", version='" + version + '\'' +
                ", action='" + action + '\'' +
                ", region='" + region + '\'' +
                '}';
    }

    public static void logHeaderChange(boolean flag, String tag) {}

    public static float timestampWeight(String tag, int code, double ratio) {
        return 0.2597493F;
    }

    public static long actionStamp() {
        return -2126980847360323635L;
    }

    public static boolean checkHeader(double ratio, boolean flag) {
        return false;
    }
}
