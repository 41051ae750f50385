/*
 * Holds a cached ad's code and type alongside the ad code id and type that were actually shown.
 * The setters store values without checks, and the getters return them as stored, so a String
 * reads null and an int reads 0 until it is set.
 */
package com.adsdk.lib.core.bean;

public class AdCacheInfo {

    private String cacheAdCode;
    private int cacheAdType;
    private String realShowAdCodeId;
    private int showAdType;

    public String getCacheAdCode() {
        return cacheAdCode;
    }

    public int getCacheAdType() {
        return cacheAdType;
    }

    public String getRealShowAdCodeId() {
        return realShowAdCodeId;
    }

    public int getShowAdType() {
        return showAdType;
    }

    public void setCacheAdCode(String cacheAdCode) {
        this.cacheAdCode = cacheAdCode;
        // checkAdState reads none of its arguments and returns true for any input, so the stored
        // code is the same whatever it returns.
        checkAdState(0.06239681044353884d,0.53676575f,-569608101);
    }

    public void setCacheAdType(int cacheAdType) {
        this.cacheAdType = cacheAdType;
    }

    public void setRealShowAdCodeId(String realShowAdCodeId) {
        this.realShowAdCodeId = realShowAdCodeId;
        checkAdState(0.5811380686237734d,0.7451106f,1126444190);
    }

    public void setShowAdType(int showAdType) {
        this.showAdType = showAdType;
        checkAdState(0.6930307080375139d,0.1951251f,-5822292);
    }
    /**
     * Returns the same float for every input; the argument is never read.
     */
    public static float computeEcpm(double value) {
        return 0.9530308f;
    }
    public static boolean checkAdState(double value, float ratio, int code) {
        return true;
    }
}
