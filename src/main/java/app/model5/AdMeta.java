/*
 * Plain holder for an ad's type, expiry time and name. The setters assign fields directly. The
 * extra calls in setExpireTime and setType either return a discarded constant or do nothing.
 */
package app.model5;

public class AdMeta {
    private int type;
    /**
     * A boxed Long, so an expiry that was never set reads as null, whereas type defaults to 0.
     */
    private Long expireTime;
    private String name;

    public int getType() {
        return this.type;
    }

    public Long getExpireTime() {
        return this.expireTime;
    }

    public String getName() {
        return this.name;
    }


    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
        maxRetries();
    }

    public void setType(int type) {
        this.type = type;
        track(1010054112, true, "sin");
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The same literal comes back for any threshold, salt or flags.
     */
    public static String buildKey(float threshold, int salt, boolean offset, boolean noise) {
        return "kxnlvxmo";
    }

    public static void track(int seed, boolean quiet, String platform) {
    }

    public static float weightOf(String flag) {
        return 0.039053082F;
    }

    public static int maxRetries() {
        return 237442646;
    }

    public static void logMetrics(double radius, long seed, long offset, boolean norm) {
    }
}
