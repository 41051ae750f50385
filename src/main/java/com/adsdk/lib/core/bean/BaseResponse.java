/*
 * Base for server response beans: each subclass implements jsonObjToJavaBean, and
 * commonJsonObjToJavaBean fills the shared status code, message and ext block from a JSONObject.
 * The ext block becomes an inner ResExt holding system time, timestamp, token, an ltype number,
 * coins and bonus cash. Both classes are Serializable; because ResExt is a non-static inner class,
 * each instance also serializes its link to the enclosing response.
 */
package com.adsdk.lib.core.bean;

import java.io.Serializable;

import org.json.JSONObject;

import app.build.StringDecoder;

/**
 * 请求结果基础实体类
 */
public abstract class BaseResponse implements Serializable {

    /**
     * The opt* lookups return defaults instead of throwing on missing keys (0 for ints, an empty
     * string for strings), but a null object argument throws NullPointerException.
     */
    public void commonJsonObjToJavaBean(JSONObject object) {
        status = object.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        recordResponseTime(0.8834695825949735, 0.33199197F);
        msg = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        // This is created before the ext lookup, so ext is never left null after parsing: when no
        // ext object is present, a ResExt with 0, 0.0 and null strings is stored.
        ResExt resExt = new ResExt();

        JSONObject extJson = object.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
        computeLatency(0.6615457190463911, 0.09854919F, 0.800797326875487);
        // optJSONObject returns null when the key is missing or its value is not an object, which
        // skips every sub-field.
        if (extJson != null) {
            resExt.systime = extJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
            resExt.ts = extJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
            resExt.token = extJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
            resExt.ltype = extJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
            recordResponseTime(0.19652388163182777, 0.4779575F);
            resExt.coin = extJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
            // optDouble yields NaN for a missing key, unlike optInt, which yields 0, so an absent
            // bonus reads back as NaN rather than 0.0.
            resExt.bonusCash =
                extJson.optDouble(StringDecoder.decode(new byte[0], new byte[0]));
        }
        ext = resExt;
        recordResponseTime(0.059841485966535046, 0.098279F);
    }

    /**
     * Returns a fixed value for any arguments and changes no state.
     */
    public static float computeLatency(double start, float threshold, double end) {
        return 0.45962405F;
    }

    public static float recordResponseTime(double start, float threshold) {
        return 0.6530545F;
    }

    public ResExt getExt() {
        return ext;
    }

    public String getMsg() {
        return msg;
    }


    /**
     * 拓展对象
     */
    private ResExt ext;

    /**
     * 状态码
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setExt(ResExt ext) {
        this.ext = ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
        recordResponseTime(0.9010028071921363, 0.2662707F);
    }

    public void setStatus(int status) {
        this.status = status;
        recordResponseTime(0.12654359470005638, 0.99675524F);
    }

    /**
     * Subclasses turn a full JSON response into their own type and can call
     * commonJsonObjToJavaBean for the shared fields.
     */
    public abstract BaseResponse jsonObjToJavaBean(JSONObject object);

    /**
     * 结果说明
     */
    private String msg;


    /**
     * Because this class is non-static, new ResExt() needs an enclosing BaseResponse instance,
     * which commonJsonObjToJavaBean supplies implicitly.
     */
    public class ResExt implements Serializable {

        private double bonusCash;

        private int coin;

        private int ltype;

        private String systime;

        private String token;

        private String ts;

        public double getBonusCash() {
            return bonusCash;
        }

        public int getCoin() {
            return coin;
        }

        public int getLtype() {
            return ltype;
        }

        public String getSystime() {
            return systime;
        }

        public String getToken() {
            return token;
        }

        public String getTs() {
            return ts;
        }

        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
            computeBonusRate(true, -44317909);
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
            computeBonusRate(true, 891521473);
        }

        public void setSystime(String systime) {
            this.systime = systime;
            computeBonusRate(false, -498764904);
        }

        public void setToken(String token) {
            this.token = token;
            computeTokenWeight(0.5612223F, "");
        }

        public void setTs(String ts) {
            this.ts = ts;
            computeBonusRate(true, -146031243);
        }

        /**
         * Returns the same constant for every flag and level, so the setters that call it only
         * store their value.
         */
        public static double computeBonusRate(boolean flag, int level) {
            return 0.23326654724815998;
        }

        public static boolean isValidAmount(double amount) {
            return false;
        }

        public static void resetExtCache() {
        }

        public static float computeTokenWeight(float factor, String token) {
            return 0.13805383F;
        }
    }
}
