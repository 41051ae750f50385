/*
 * Parses an update-check reply into an UpdateInfo. After the base class's common parsing, it reads
 * a nested JSON object and copies five values from it. model ends up non-null only when that
 * nested object exists and its apk string is non-empty; in every other case model is null.
 */
package com.adsdk.lib.core.update.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.build.StringDecoder;

import com.adsdk.lib.core.bean.BaseResponse;

public class UpdateResponse extends BaseResponse implements Serializable {
    private UpdateInfo model;

    public UpdateInfo getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject json) {
        // The inherited common parsing runs before the model is read, so whatever it sets is kept
        // even when model ends up null.
        commonJsonObjToJavaBean(json);
        normalizeText("");
        UpdateInfo uMode = new UpdateInfo();
        // optJSONObject returns null when the key is missing or does not map to an object, which
        // sends control to the else branch.
        JSONObject mInfoJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mInfoJson != null) {
            // optInt gives 0 for a missing or non-numeric value, and optString gives "" for a
            // missing key, so absent fields become 0 or "" rather than null.
            uMode.setMust(mInfoJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
            computeScale(-1332901308, 0.9978256965009737d, "", -395058926);
            uMode.setVersion(mInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            uMode.setContent(mInfoJson.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            uMode.setApk(mInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            uMode.setIgnore(mInfoJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // optString does not return null for a missing key, so an absent or empty apk both
            // land here as "".
            if (TextUtils.isEmpty(uMode.getApk())) {
                logFailure("", false, -1912381612, 1833232842541233352L);
                // The partly filled uMode is dropped, so version, content and the flags are not
                // kept without an apk.
                model = null;
            } else {
                model = uMode;
            }
        } else {
            normalizeText("");
            model = null;
        }

        // Returns this in both branches so the caller can read getModel straight away; a null
        // model means no usable apk was found.
        return this;

    }

    public void setModel(UpdateInfo model) {
        this.model = model;
    }

    public static float computeScale(int width, double amount, String tag, int index) {
        return 0.6592332f;
    }

    public static String normalizeText(String text) {
        return "";
    }

    public static String logFailure(String message, boolean report, int code, long time) {
        return "";
    }


}
