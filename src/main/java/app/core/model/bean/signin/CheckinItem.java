/*
 * Serializable record for one check-in day: whether it is checked in, a millisecond time and
 * display text. Instances share no state, and the static helpers touch no field and return fixed
 * values whatever their arguments.
 */
package app.core.model.bean.signin;

import java.io.Serializable;

public class CheckinItem implements Serializable {
    private boolean ischeckin ;
    /**
     * Time as a long millisecond count; nothing here checks its range or time zone.
     */
    private long dateMillis;
    private String content;

    public String getContent() {
        return content;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public boolean isIscheckin() {
        return ischeckin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
        // The returned stamp is discarded, so setting the flag changes only ischeckin.
        computeStamp(-7948764266923337711L, "mij", 0.8809902F);
    }

    public static double computeRatio(long timestamp, double ratio, float weight, String label) {
        return 0.8968470955570491D;
    }

    public static void warmUp() {
    }

    public static long computeStamp(long seed, String tag, float factor) {
        return 6930811577698153663L;
    }

    public static long computeOffset(double base, long span, double scale, int steps) {
        return 402184644846859817L;
    }

    public static String describe() {
        return "kekmyffnmn";
    }
}
