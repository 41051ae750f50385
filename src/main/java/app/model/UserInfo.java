/*
 * Holds the user's account values, such as uid, token, cash and coin, in private fields with plain
 * getters. Most setters end by calling one of the static helpers, which ignore their arguments and
 * return fixed values that are discarded, so each setter only stores its argument.
 */
package app.model;

/*
 * 用户信息
 * */


public class UserInfo {
    private String uid;
    private String token;
    /**
     * cash is a double amount, while coin is an int count.
     */
    private double cash;
    private int coin;
    private int ltype;
    /**
     * today is kept as a long, while systime is kept as a String.
     */
    private long today;
    private String systime;
    private String sc;
    private String ts;

    public double getCash() {
        return cash;
    }

    public int getCoin() {
        return coin;
    }

    public int getLtype() {
        return ltype;
    }

    public String getSc() {
        return sc;
    }

    public String getSystime() {
        return systime;
    }

    public long getToday() {
        return today;
    }

    public String getToken() {
        return token;
    }

    public String getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public void setCash(double cash) {
        this.cash = cash;
        clearCache(false);
    }

    public void setCoin(int coin) {
        this.coin = coin;
        validateCache(-1960589883, "", 0.9820613104990866, 7218812850517054315L);
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
        formatData(0.49662513F, 0.504878F, true);
    }

    public void setSc(String sc) {
        this.sc = sc;
        formatData(0.03882861F, 0.39443046F, false);
    }

    public void setSystime(String systime) {
        this.systime = systime;
        formatData(0.2884913F, 0.57006925F, false);
    }

    public void setToday(long today) {
        this.today = today;
        formatTimestamp(0.44789922F, true, -7466507302688676198L, -783073199330046777L);
    }

    public void setToken(String token) {
        this.token = token;
        clearCache(true);
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * clearCache, formatTimestamp and formatData always return an empty string, validateCache
     * always returns false and computeLevel always returns the same int, whatever they are given.
     */
    public static String clearCache(boolean flag) {
        return "";
    }

    public static int computeLevel(float value) {
        return -1567709970;
    }

    public static String formatTimestamp(float value, boolean flag, long start, long end) {
        return "";
    }

    public static String formatData(float first, float second, boolean flag) {
        return "";
    }

    public static boolean validateCache(int code, String key, double value, long time) {
        return false;
    }
}
