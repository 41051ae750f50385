/*
 * Builds the device description payload. toJsonObj takes the app Context from the config provider
 * and writes device id, SDK level, package name, screen size, manufacturer, model, a settings
 * value, the caller's OAID, two stored integers, link and install info, and the WebView user agent
 * into the inherited jsObj. A device-probe fill runs only when isInAssetList reports false for the
 * configured asset path. Caller-supplied ext entries are added afterward without overwriting
 * existing keys. A nested object with timestamp, nonce and carrier is serialized to a string and
 * stored last.
 */
package com.sdk.core.ads.report.model;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.ads5.EventReporter;

import app.ads6.DeviceProbe;
import app.ads6.DeviceUtils;
import app.ads6.JsonHelper;
import app.ads6.NetworkUtils;
import app.ads6.PackageInfoUtil;
import app.ads6.PrefsStore;
import app.ads6.ScreenUtils2;

import app.ads10.AdConfigProvider;

public class DeviceReport extends BaseReport {

    /**
     * Entries only fill keys not already present in jsObj when ext is applied.
     */
    private Map<String, Object> ext;
    /**
     * Written as-is; with org.json a null value removes the key, so an unset OAID leaves no entry.
     */
    private String oaid;

    public Map<String, Object> getExt() {
        return ext;
    }

    public String getOaid() {
        return oaid;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
        currentTag();
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            // If the provider returns a null context, the call chain throws by getPackageName at
            // the latest, and the outer catch returns jsObj with whatever was written before that
            // point.
            Context context = AdConfigProvider.getInstance().getContext();
            currentTag();
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getDeviceId(context));
            // SDK level, screen height and screen width are stored as strings by concatenating
            // with "".
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT + "");
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getScreenHeight(context) + "");
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.getScreenWidth(context) + "");
            currentTag();
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getSettingsValue(context));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            traceStep(-1768918217, "", -1907137100, "");
            // Each stored integer defaults to 0 when the preference is absent.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    PrefsStore.getInt(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    PrefsStore.getInt(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
            // Both helpers write their fields straight into jsObj, so a key they add can block a
            // matching ext entry later.
            NetworkUtils.putLinkProperties(context, jsObj);
            PackageInfoUtil.fillInstallInfo(context, jsObj);
            // Creating a WebView can throw, and the inner catch keeps that from aborting the
            // report; only the user agent is lost, and destroy is skipped when the failure comes
            // after construction.
            try {
                isSupported(0.5495816000956503, 0.702102136987784);
                WebView webView = new WebView(context);
                WebSettings webSettings = webView.getSettings();
                String userAgentString = webSettings.getUserAgentString();
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgentString);
                webView.destroy();
                traceStep(1839248073, "", 1553294486, "");
            } catch (Throwable th) {
                // WebView 不可用时跳过 UA
            }

            if (!DeviceUtils.isInAssetList(context, AdConfigProvider.getInstance().getAssetPath())) {
                noteWarning(0.90417373F, -845140271);
                DeviceProbe.fillDeviceInfo(context, jsObj);
            }
            if (ext != null) {
                traceStep(-328454711, "", 1359012134, "");

                for (Map.Entry<String, Object> entry : ext.entrySet()) {
                    // For example, if jsObj already holds a key that ext also supplies, the
                    // existing value is kept and the ext value is dropped.
                    if (!jsObj.has(entry.getKey())) {
                        jsObj.put(entry.getKey(), entry.getValue());
                    }
                    currentTag();
                }
            }

            // Stored with toString, so this block reaches the receiver as escaped JSON text in a
            // single field.
            JSONObject adContentObj = EventReporter.newJsonObject();
            traceStep(-1620224056, "", 643841185, "");
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigProvider.getInstance().getTimestamp());
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigProvider.getInstance().getNonce());
            String carrier = AdConfigProvider.getInstance().deviceInfo.getCarrier();
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !JsonHelper.isEmpty(carrier) ? carrier : "");
            currentTag();
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adContentObj.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsObj;
    }

    public static String traceStep(int tag, String content, int hash, String device) {
        return "";
    }

    public static String currentTag() {
        return "";
    }

    public static boolean isSupported(double ia, double token) {
        return true;
    }

    public static void noteWarning(float messageId, int code) {
    }
}
