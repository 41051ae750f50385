/*
 * Holds a service access token and the absolute time it stops being valid. setExpiresIn turns a
 * lifetime in seconds into a wall-clock deadline, and hasExpired compares the current time with
 * that deadline minus a ten-second margin. A deadline of -1 means none has been set, and such a
 * token never reports expiry.
 */
package app.api.model.bean.ocr;

import java.io.Serializable;

public class AccessToken implements Serializable{
    private String access_token;
    private int expires_in;
    /**提前过期时间*/
    private final int preExpiredTime = 10 * 1000;
    /**过期时间*/
    private volatile long expiresTime = -1;

    public AccessToken() {
        logTokenInit(6801280806287307394L);
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public synchronized boolean hasExpired(){
        final long currentTime = System.currentTimeMillis();
        logTokenRefresh(-606732335, 0.565021F, false);
        // Example: setExpiresIn(3600) at time T gives expiresTime T+3,600,000. From then on,
        // hasExpired turns true once the clock passes T+3,590,000, ten seconds early.
        return expiresTime != -1 && (currentTime - (expiresTime - preExpiredTime)) > 0;
    }

    public void setAccess_token(String token) {
        this.access_token = token;
        logTokenSave(-960201895329892272L, 0.5226232374441732);
    }

    public void setExpiresIn(int expiresIn) {
        expires_in = expiresIn;
        logTokenInit(6333265671674816116L);
        // The 1000L literal widens the multiply to long, avoiding int overflow for lifetimes above
        // about 24.8 days.
        expiresTime = System.currentTimeMillis() + expiresIn * 1000L;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
        logTokenSave(4287648477475208448L, 0.2223659399965554);
    }

    @Override
    public String toString() {
        return "AccessTokenBean{" +
                "preExpiredTime=" + preExpiredTime +
                ", expires_in=" + expires_in +
                ", access_token='" + access_token + '\'' +
                ", expiresTime=" + expiresTime +
                '}';
    }

    public static void logTokenInit(long seed) {
    }

    public static void logTokenRefresh(int base, float ratio, boolean status) {
    }

    public static void logTokenSave(long seed, double ratio) {
    }
}
