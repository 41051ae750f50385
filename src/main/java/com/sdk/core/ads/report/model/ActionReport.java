/*
 * Builds the JSON payload for one ad action event: callers fill the fields through the setters,
 * then call toJsonObj, which writes them into the jsObj inherited from BaseReport, on top of the
 * locale values the constructor placed there. Empty or null string fields become empty strings, so
 * those keys are always present. The ecpm, requestId, loadSecond and collectInfo values are added
 * only when set or in range. A final nested object holding the provider's timestamp, nonce and
 * carrier is serialized to a string and stored as one value. Because every call writes into the
 * same jsObj, a second call overwrites earlier values instead of starting fresh.
 */
package com.sdk.core.ads.report.model;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.ads5.EventReporter;

import app.ads6.JsonHelper;

import app.ads10.AdConfigProvider;

public class ActionReport extends BaseReport {

    private String source;
    private String extValue;
    private String methodName;
    private String className;
    private String paramValue;
    private String codeId;
    private String platform;
    private String returnValue;
    private String actionId;
    private String taskId;
    private String code;
    /**
     * Always written as a boolean, so an unset flag is reported as false.
     */
    private boolean playAgain;
    /**
     * Gates a whole block in toJsonObj: when null or empty, neither this value nor the per-class
     * MMKV flag below is written.
     */
    private String ecpm;
    private String requestId;
    /**
     * Copied verbatim after the fixed fields, so a key here that matches a fixed key replaces the
     * value written before it; only the nested object stored last can override it.
     */
    private Map<String, Object> collectInfo;
    /**
     * Reported only when between 0 and 999 inclusive; a fresh instance holds 0 and so reports 0
     * unless this is set out of range.
     */
    private int loadSecond;

    public String getActionId() {
        return actionId;
    }

    public String getClassName() {
        return className;
    }

    public String getCode() {
        return code;
    }

    public String getCodeId() {
        return codeId;
    }

    public Map<String, Object> getCollectInfo() {
        return collectInfo;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getExtValue() {
        return extValue;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public String getSource() {
        return source;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isPlayAgain() {
        return playAgain;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
        isDirty(0.15979582F);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCode(String code) {
        this.code = code;
        checkPending(0.9529966F, true, false, -1060269911);
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
        resultCode();
    }

    public void setCollectInfo(Map<String, Object> collectInfo) {
        this.collectInfo = collectInfo;
        resultCode();
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
        checkPending(0.19786257F, true, true, -625770277);
    }

    public void setLoadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
        checkPending(0.7073311F, false, true, -1338076697);
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
        resultCode();
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        resultCode();
    }

    public void setPlayAgain(boolean playAgain) {
        this.playAgain = playAgain;
        resultCode();
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
        isDirty(0.7721589F);
    }

    public void setSource(String source) {
        this.source = source;
        resultCode();
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
        checkPending(0.41190827F, false, true, -939299258);
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            // A string field that JsonHelper.isEmpty treats as empty is written as an empty string
            // rather than omitted, so the key set stays fixed across reports.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(codeId) ? "" : codeId);
            markFlags(false, false, false);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(actionId) ? "" : actionId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(taskId) ? "" : taskId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(className) ? "" : className);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(methodName) ? "" : methodName);
            markFlags(false, false, true);
            // The value is URL-encoded with a charset name decoded beside it; if that name is
            // unsupported the encoder throws, and the catch below returns the partly filled
            // object.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    JsonHelper.isEmpty(paramValue) ? "" : URLEncoder.encode(paramValue, StringDecoder.decode(new byte[]{}, new byte[]{})));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(returnValue) ? "" : returnValue);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(code) ? "" : code);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(platform) ? "" : platform);
            isDirty(0.5267635F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(extValue) ? "" : extValue);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonHelper.isEmpty(source) ? "" : source);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playAgain);
            // TextUtils.isEmpty treats both null and "" as empty, so either skips the block.
            if (!TextUtils.isEmpty(ecpm)) {
                checkPending(0.079689264F, true, true, -142349623);
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);

                // Applies only when methodName equals a fixed decoded name. It reads a per-class
                // boolean from the default MMKV store, defaulting to true when never stored, and
                // then stores false under the same key. The first such report for a className
                // therefore sends true and later ones send false. A null className becomes the
                // literal suffix "null" in the key.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(methodName)) {
                    jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, true));
                    // 把上报标记为 false
                    markFlags(true, false, true);
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, false);
                }
            }
            // requestId 可有可无
            if (!TextUtils.isEmpty(requestId)) {
                markFlags(true, false, true);
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            }
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.MANUFACTURER);
            isDirty(0.6917203F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            // For example, 1500 or -1 is left out entirely rather than clamped.
            if (loadSecond >= 0 && loadSecond < 1000) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadSecond);
            }
            checkPending(0.30964005F, true, false, -1218941032);

            // With org.json, a null entry value removes that key instead of storing it, and a
            // non-finite Double throws, which the catch below absorbs.
            if (collectInfo != null) {
                for (Map.Entry<String, Object> entry : collectInfo.entrySet()) {
                    jsObj.put(entry.getKey(), entry.getValue());
                }
            }

            resultCode();
            // Filled with timestamp, nonce and carrier, then stored with toString, so the receiver
            // gets escaped JSON text rather than a nested object.
            JSONObject adContentObj = EventReporter.newJsonObject();
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigProvider.getInstance().getTimestamp());
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigProvider.getInstance().getNonce());
            String carrier = AdConfigProvider.getInstance().deviceInfo.getCarrier();
            checkPending(0.13113713F, false, false, -1992837544);
            adContentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !JsonHelper.isEmpty(carrier) ? carrier : "");
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adContentObj.toString());
        } catch (Throwable es) {
            es.printStackTrace();
            return jsObj;
        }
        isDirty(0.80913275F);
        return jsObj;
    }

    public static int resultCode() {
        return 468400551;
    }

    public static void markFlags(boolean isValid, boolean needSave, boolean hasError) {
    }

    public static boolean checkPending(float ratio, boolean updateFlag, boolean callback, int hashCode) {
        return false;
    }

    public static boolean isDirty(float threshold) {
        return false;
    }
}
