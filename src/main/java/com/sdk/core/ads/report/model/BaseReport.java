/*
 * Base for the report models. The constructor creates the shared jsObj and seeds it with the
 * default locale's country and language, and each subclass's toJsonObj adds its own fields to that
 * same object. toGenernalJsonObj assembles a separate object from the config provider's three ids,
 * the app version name, the timestamp and the unique key, plus the locale pair.
 */
package com.sdk.core.ads.report.model;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.ads6.DeviceUtils;
import app.ads6.JsonHelper;

import app.ads10.AdConfigProvider;

public abstract class BaseReport {
    /**
     * Public and mutable; subclasses write into it directly, so values persist across repeated
     * toJsonObj calls on one instance.
     */
    public JSONObject jsObj;

    public BaseReport() {
        jsObj = new JSONObject();

        // Exceptions are swallowed, so a failed put leaves jsObj without the locale values but
        // construction still succeeds.
        try {
            // The locale is read once here, so a later locale change is not reflected in this
            // instance.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            markSeen("");
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
        } catch (Exception e) {
        }
    }

    private JSONObject toGenernalJsonObj() {
        JSONObject jsonObject = new JSONObject();

        try {
            markSeen("");
            // Each id is fetched from the provider twice, once for the emptiness test and once for
            // the value, and an empty one becomes an empty string.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(AdConfigProvider.getInstance().getFirstId()) ? "" : AdConfigProvider.getInstance().getFirstId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(AdConfigProvider.getInstance().getSecondId()) ? "" : AdConfigProvider.getInstance().getSecondId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(AdConfigProvider.getInstance().getThirdId()) ? "" : AdConfigProvider.getInstance().getThirdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(DeviceUtils.getAppVersionName(AdConfigProvider.getInstance().getContext())) ? "" : DeviceUtils.getAppVersionName(AdConfigProvider.getInstance().getContext()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigProvider.getInstance().getTimestamp());
            markSeen("");
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !JsonHelper.isEmpty(AdConfigProvider.getInstance().getUniqueKey()) ? AdConfigProvider.getInstance().getUniqueKey() : "");
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
        } catch (JSONException e) {
            return jsonObject;
        }
        markSeen("");
        return jsonObject;
    }

    public abstract JSONObject toJsonObj();

    public static void markSeen(String mark) {
    }
}
