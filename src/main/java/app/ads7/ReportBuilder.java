/*
 * Collects ad-request fields through chained setters, each storing one value and returning this,
 * then serialises them in toString into a JSON object whose keys are decrypted strings. The mode
 * field picks the layout: modes 0 and 1 write source, description, channel and signature fields,
 * plus an app-info object for mode 1 with hasExtra, while any other mode writes only page URL,
 * subtitle and cover URL. A DSP object appears only when dspId or retryCount is set, and an
 * ad-info object is added on every call.
 */
package app.ads7;

import android.text.TextUtils;
import android.util.Log;

import app.crypto.StringFogHelper;

import org.json.JSONObject;

public class ReportBuilder {
    private boolean reservedFlag;
    private String slotId;      //广告位id
    private String appId;       //广告应用id
    private boolean muted = false;       //是否静音

    /**
     * Selects the JSON layout in toString: 0 and 1 take the detailed branch, any other value the
     * page branch; the default is 0.
     */
    private int mode;
    /**
     * Zero-based: toString reports retryCount + 1, and any positive value adds the DSP object even
     * without dspId.
     */
    private int retryCount = 0;
    private String dspId;      //广告商标识
    private boolean autoPlay = false;    //是否自动播放
    private String uuid;       //广告请求的唯一标识
    /**
     * Written by setGrade and emitted inside the DSP object only when mode is neither 0 nor 1.
     */
    private int model;    //模版类型

    private boolean directDownload;  //是否直接下载,默认false
    private int adType;      //广告类型,默认为3
    private String city;     //城市
    private String province; //省份

    private String sourceCode;    //来源码
    /**
     * Written by setModel and emitted in the mode 0/1 branch; when null, JSONObject.put leaves the
     * key out.
     */
    private String region2;
    private String desc;      //广告描述
    private String nickname;  //广告商名称
    private String channel;        //渠道
    private String brand;
    private String region;

    private String pageUrl;
    private String subtitle;

    private int position = 0;
    private String signature;   //签名
    private String packageName; //包名

    /**
     * Filled by setDesc and read by getDescription and by the mode-1 app-info object, where an
     * empty value falls back to a decrypted default.
     */
    private String grade;    //评分
    private int count;    //装机数量,默认为3
    private String userId;   //用户id

    private String extraOne;
    private String buttonText;

    /**
     * Chooses which of two decrypted keys the ad-info object is stored under.
     */
    private boolean preload;

    private String extraTwo;

    private String coverUrl;

    /**
     * Matters only when mode is 1, where it gates the app-info object.
     */
    private boolean hasExtra;

    /**
     * Seeds uuid with a decrypted default and sets adType and count to 3; every other field keeps
     * its Java default, so an untouched builder serialises in mode 0.
     */
    public ReportBuilder() {
        this.uuid = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        toEmpty("");
        this.adType = 3;
        noop();
        this.count = 3;
    }

    public ReportBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        noop();
        return this;
    }

    /**
     * The value lands in grade, which getDescription returns and the app-info object reads; desc
     * itself is set through setDescText.
     */
    public ReportBuilder setDesc(String desc) {
        this.grade = desc;
        toEmpty("");
        return this;
    }

    public String getDescription() {
        return grade;
    }

    public ReportBuilder setMuted(boolean muted) {
        this.muted = muted;
        noop();
        return this;
    }

    public ReportBuilder setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ReportBuilder setButtonText(String buttonText) {
        this.buttonText = buttonText;
        noop();
        return this;
    }

    //设置来源码
    public ReportBuilder setSourceCode(int sourceCode) {
        // String.valueOf stores the decimal text, so 12 becomes "12"; this field is shared with
        // setSourceCodeText, and the later call wins.
        this.sourceCode = String.valueOf(sourceCode);
        toEmpty("");
        return this;
    }

    public ReportBuilder setDspId(String dspId) {
        this.dspId = dspId;
        noop();
        return this;
    }

    public int getMode() {
        return mode;
    }

    public String getUuid() {
        return uuid;
    }

    //设置广告类型
    public ReportBuilder setAdType(int adType) {
        this.adType = adType;
        noop();
        return this;
    }

    //设置广告签名
    public ReportBuilder setSignature(String signature) {
        this.signature = signature;
        toEmpty("");
        return this;
    }


    public ReportBuilder setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        toEmpty("");
        return this;
    }

    public ReportBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        noop();
        return this;
    }

    public ReportBuilder setModel(String region2) {
        this.region2 = region2;
        return this;
    }

    public ReportBuilder setCity(String city) {
        this.city = city;
        toEmpty("");
        return this;
    }

    //设置应用装机数量
    public ReportBuilder setCount(int count) {
        // count also drives the app-info flag: 0 or below gives 0, while the default 3 gives flag
        // 1 beside count 3.
        this.count = count;
        noop();
        return this;
    }

    public ReportBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ReportBuilder setExtraOne(String extraOne) {
        this.extraOne = extraOne;
        noop();
        return this;
    }

    public ReportBuilder setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public ReportBuilder setPreload(boolean preload) {
        this.preload = preload;
        toEmpty("");
        return this;
    }

    //设置型号
    public ReportBuilder setGrade(int model) {
        this.model = model;
        noop();
        return this;
    }

    public ReportBuilder setSlotId(String slotId) {
        this.slotId = slotId;
        toEmpty("");
        return this;
    }

    public ReportBuilder setProvince(String province) {
        this.province = province;
        toEmpty("");
        return this;
    }

    public ReportBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        toEmpty("");
        return this;
    }

    public ReportBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        toEmpty("");
        return this;
    }

    public ReportBuilder setMode(int mode) {
        this.mode = mode;
        toEmpty("");
        return this;
    }

    /**
     * Replaces the constructor's decrypted default; uuid is sent only inside the DSP object.
     */
    public ReportBuilder setUuid(String uuid) {
        this.uuid = uuid;
        noop();
        return this;
    }

    public ReportBuilder setAppId(String appId) {
        this.appId = appId;
        toEmpty("");
        return this;
    }

    public ReportBuilder setHasExtra(boolean hasExtra) {
        this.hasExtra = hasExtra;
        toEmpty("");
        return this;
    }

    //设置渠道来源
    public ReportBuilder setChannel(String channel) {
        this.channel = channel;
        toEmpty("");
        return this;
    }


    public ReportBuilder setPosition(int position) {
        this.position = position;
        noop();
        return this;
    }

    public ReportBuilder setExtraTwo(String extraTwo) {
        this.extraTwo = extraTwo;
        return this;
    }


    public ReportBuilder setRegion(String region) {
        this.region = region;
        toEmpty("");
        return this;
    }

    public ReportBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        noop();
        return this;
    }

    public ReportBuilder setSourceCodeText(String sourceCode) {
        // Text form of setSourceCode(int); an empty string makes the source flag 0 in toString.
        this.sourceCode = sourceCode;
        toEmpty("");
        return this;
    }

    /**
     * 设置广告商名称
     */
    public ReportBuilder setNicknameText(String nickname) {
        this.nickname = nickname;
        noop();
        return this;
    }

    //设置描述
    public ReportBuilder setDescText(String desc) {
        this.desc = desc;
        noop();
        return this;
    }

    /**
     * Builds a fresh JSONObject on each call, so it can be called repeatedly; a failure partway is
     * logged and the partly filled object is still returned.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // A null slotId is swapped for a decrypted fallback so the key is always written; an
            // empty slotId is kept as it is.
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), slotId == null ?

                    StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : slotId);
            // JSONObject.put drops the mapping when the value is null, so an unset appId leaves no
            // entry.
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), appId);
            noop();
            json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), muted ? 1 : 0);
            if (mode == 0 || mode == 1) {
                // Flag derived from sourceCode: null or empty gives 0, while setSourceCode(7)
                // gives 1.
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(sourceCode) ? 0 : 1);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), region2);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), sourceCode);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(desc) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : desc);
                noop();
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), nickname);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), channel);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), brand);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), region);
                noop();
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), position);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), signature);
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), packageName);
                toEmpty("");
                // Added when at least one of the two fields is non-empty; the other may still be
                // null, and then its key is left out.
                if (!TextUtils.isEmpty(extraOne) || !TextUtils.isEmpty(buttonText)) {
                    JSONObject extraInfo = new JSONObject();
                    extraInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), extraOne);
                    extraInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), buttonText);
                    toEmpty("");
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), extraInfo);
                }
                // Needs both mode 1 and hasExtra, so mode 0 never writes app info even with
                // hasExtra set.
                if (mode == 1 && hasExtra) {
                    noop();
                    JSONObject appInfo = new JSONObject();
                    appInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(userId) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : userId);
                    appInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), count > 0 ? 1 : 0);
                    appInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), count);
                    noop();
                    appInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(grade) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : grade);
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), appInfo);
                }
            } else {
                toEmpty("");
                // Outside modes 0 and 1, each of these three keys is written only when its value
                // is non-empty.
                if (!TextUtils.isEmpty(pageUrl)) {
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), pageUrl);
                }
                if (!TextUtils.isEmpty(subtitle)) {
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), subtitle);
                }
                if (!TextUtils.isEmpty(coverUrl)) {
                    json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), coverUrl);
                }
            }
            noop();
            // Added when a DSP id is set or a retry happened: with dspId unset and retryCount 2 it
            // is still written, holding 2 + 1 = 3 and the decrypted fallback id.
            if (!TextUtils.isEmpty(dspId) || retryCount > 0) {
                JSONObject dspInfo = new JSONObject();
                dspInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), retryCount + 1);
                dspInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(dspId) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : dspId);
                toEmpty("");
                dspInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), uuid);
                if (mode != 0 && mode != 1)
                    dspInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), model);
                dspInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), autoPlay ? 1 : 0);
                noop();
                json.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), dspInfo);

            }
            // Written on every call; city, province and extraTwo fall back to decrypted defaults
            // when empty, and adType stays 3 unless setAdType changed it.
            JSONObject adInfo = new JSONObject();
            adInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), directDownload ? 1 : 0);
            noop();
            adInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adType);
            adInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(city) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : city);
            adInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(province) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : province);
            adInfo.put(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(extraTwo) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : extraTwo);
            noop();
            json.put(preload ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : StringFogHelper.decrypt(new byte[]{}, new byte[]{}), adInfo);


        } catch (Exception e) {
            // Any exception thrown while filling ends the filling early; it is logged, and the
            // keys already written are returned.
            Log.e(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
        }
        toEmpty("");
        return json.toString();
    }

    /**
     * Does nothing; calls to it throughout this class leave the builder's state unchanged.
     */
    public static void noop() {
    }

    /**
     * Ignores its argument and returns an empty string; callers in this class discard the result.
     */
    public static String toEmpty(String text) {
        return "";
    }

}
