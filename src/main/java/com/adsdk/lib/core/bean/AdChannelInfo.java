/*
 * Pairs an ad channel name with a splash value. Both are given at construction and can be replaced
 * through setters; nothing is validated, so a null passes straight through to the getters.
 */
package com.adsdk.lib.core.bean;

public class AdChannelInfo {
    private String channel;
    private String splash;
    public AdChannelInfo(String channel, String splash) {

        logChannelChange(0.98845199102543d,false);
        this.channel = channel;
        this.splash = splash;
    }

    public String getChannel() {
        return channel;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
        logChannelChange(0.5678188724175841d,true);
    }

    public void setSplash(String splash) {
        this.splash = splash;
    }
    /**
     * Returns a fixed double; neither argument is read.
     */
    public static double logChannelChange(double amt, boolean vip) {

        return 0.711473035400207d;
    }
}
