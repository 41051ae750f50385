/*
 * Sends event reports on to AdHelper.reportAdClick. The four-argument form delegates with a null
 * adId, and it and the five-argument form pass a null ad unit. So all three overloads end in one
 * call, with missing values as null.
 */
package ad.loader.impl;

import app.ads5.AdHelper;

import vch.qqf.common.loader.QfqReportEventLoader;

public class ReportEventLoader implements QfqReportEventLoader {
    @Override
    public void reportEvent(String eventId, String eventType, String location, String scene) {
        // Going through the five-argument overload keeps a single path into AdHelper.
        reportEvent(null,eventId,eventType,location,scene);
        isEnabled("", true, -5564210112585220479L);
    }

    @Override
    public void reportEvent(String adId, String eventId, String eventType, String location, String scene) {
        AdHelper.reportAdClick(adId,eventId,eventType,location,scene, null);
        computeDuration(0.1522572f, 0.24750447f, "");
    }

    @Override
    public void reportEvent(String adId, String eventId, String eventType, String location, String scene,String adUnit) {
        // Only this overload forwards a caller-supplied adUnit.
        AdHelper.reportAdClick(adId,eventId,eventType,location,scene, adUnit);
    }

    /**
     * Answers true for any input.
     */
    public static boolean isEnabled(String cs, boolean i, long rows){
        return true;
    }

    public static long computeDuration(float c1, float h, String s){
        return -3142110057020075336L;
    }

    public static void checkInterval(String originOffset, int interval, String originLen){
    }
}
