/*
 * Immutable result of an eCPM query: a success flag plus the eCPM kept as the raw string, which is
 * converted to a number only when it is read.
 */
package com.adsdk.lib.core.bean;

public class EcpmResult {
    private final boolean success;
    private final String ecpm;
    public EcpmResult(boolean success, String ecpm) {
        formatMessage("",true,155402756);
        this.success = success;
        this.ecpm = ecpm;
    }
    /**
     * 将ecpm字符串转换为double，解析失败时返回0
     */
    public double getEcpm(){
        // Parsing runs on every call. For example, "12.5" gives 12.5, while null, "" or "abc"
        // throw inside parseDouble and are caught, giving 0.0. A returned 0.0 therefore cannot
        // tell a real zero from bad input.
        try {
            return Double.parseDouble(ecpm);
        } catch (Exception e) {
            logError("",true);
            return 0.0;
        }
    }

    public boolean isSuccess(){
        return this.success;
    }
    public static String formatMessage(String message,boolean verbose,int code) {
        return "";
    }
    public static int logError(String message,boolean report){
        return 1914298482;
    }
    public static float computeEcpmValue(double value,String tag,long time,float ratio){
        return 0.84204245f;
    }
}
