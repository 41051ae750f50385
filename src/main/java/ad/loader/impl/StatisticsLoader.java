/*
 * Sends a statistics event by passing its type and params unchanged to EventReporter.report.
 */
package ad.loader.impl;

import org.json.JSONObject;

import app.ads5.EventReporter;

import app.crypto.StringFogHelper;

import vch.qqf.common.loader.QfqStatisticsLoader;

public class StatisticsLoader implements QfqStatisticsLoader {
    @Override
    public void send(String type, JSONObject params) {
        // This result and the text built below are discarded; only the report call passes the
        // event on.
        StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        // The message is built but not logged.
        new StringBuilder().append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(type)
                .append(params == null ? ""
                : StringFogHelper.decrypt(new byte[]{}, new byte[]{})
                + params.toString()).toString();
        EventReporter.report(type, params);
        // Its return value is ignored.
        getStatus();
    }

    public static int parseCode(String ss, int low, String range) {
        return -1772641050;
    }

    public static int getStatus(){
        return 975297489;
    }

    public static int getLimit(){
        return 647985856;
    }

    /**
     * Returns a fixed value for any t and end.
     */
    public static float scaleRatio(float t, int end){
        float value = 0.69555885f;
        return value;
    }

    public static int parseLength(String length, int N){
        return 166524411;
    }
}
