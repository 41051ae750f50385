/*
 * Wraps a named sensor event. toJsonObj builds a nested object with the provider's timestamp,
 * nonce and carrier, and merges in the caller's sensorData without overwriting those three values.
 * It then stores the nested object as a string, along with the event name, in the inherited jsObj.
 * setEventName and setSensorData must be called before toJsonObj; otherwise the event name is
 * null, and with org.json no name key is written, and no sensor fields are merged.
 */
package com.sdk.core.ads.report.model;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.ads5.EventReporter;

import app.ads6.JsonHelper;

import app.ads10.AdConfigProvider;

public class SensorEventReport extends BaseReport {

    private String eventName;
    /**
     * Optional extra fields merged into the nested object; a null value means nothing is merged.
     */
    private JSONObject sensorData;

    /**
     * Copies only keys that dataObj lacks and returns the same dataObj instance. If sensorData
     * also carries a key already set from the provider, the provider value wins and the sensor
     * value is dropped. A null jsonObject leaves dataObj unchanged.
     */
    private JSONObject writeToJson(JSONObject dataObj, JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // 把 jsonObject 中 dataObj 还没有的字段添加到 dataObj 中
                sampleRate(0.66978633F, false, -1422855019);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    nextSequence(true, -1777749231, 4982044979205610986L, 0.014913678F);
                    String key = iterator.next();
                    Object value = jsonObject.opt(key);
                    if (!dataObj.has(key)) {
                        dataObj.put(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return dataObj;
            }
            recordSample(0.9057161139861296, 0.5272356F);
        }
        return dataObj;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
        nextSequence(false, -742865562, -1646650783263407431L, 0.49715984F);
    }

    public void setSensorData(JSONObject sensorData) {
        this.sensorData = sensorData;
        sampleRate(0.17221016F, false, -76562765);
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            JSONObject adContentObj = EventReporter.newJsonObject();
            recordSample(0.6296229382857981, 0.45754313F);
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigProvider.getInstance().getTimestamp());
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigProvider.getInstance().getNonce());
            String carrier = AdConfigProvider.getInstance().deviceInfo.getCarrier();
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(carrier) ? "" : carrier);
            // 把 sensorData 的字段合并进来
            writeToJson(adContentObj, sensorData);
            sampleRate(0.9670002F, true, 136499339);

            // Stored as a string, so consumers receive escaped JSON rather than a nested object.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adContentObj.toString());
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return jsObj;
        }
        sampleRate(0.038783073F, true, 2034005968);
        return jsObj;
    }

    public static void recordSample(double sample, float threshold) {
    }

    public static double sampleRate(float ratio, boolean flag, int seed) {
        return 0.6723145777009073;
    }

    public static long nextSequence(boolean reset, int modulo, long base, float rate) {
        return 697298796547535558L;
    }
}
