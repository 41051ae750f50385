/*
 * Holds a remote ad and app configuration as a serializable bean: top-level settings are strings,
 * while grouped settings sit in nested holders for navigation tabs, download prompts and risk
 * limits. Values enter through the setters and leave through the getters with no validation,
 * defaulting or copying in between. Unset references therefore stay null and unset numbers stay
 * zero. BottomNavigationList, Download and GuideInfo are inner classes, so each of their instances
 * is bound to an enclosing AdConfig, while RiskIndicator is static and stands alone. Nothing is
 * synchronized, so sharing one instance across threads needs outside coordination.
 */
package com.adsdk.lib.core.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes the whole reachable graph, including the nested holders, the list and
 * map contents and the int array, so every object reachable from here must itself be serializable
 * or writing fails with NotSerializableException.
 */
public class AdConfig implements Serializable {

    private String aci;
    private String trackMInit;
    private String mg;
    private String showRewardVideoTips;
    private String rewardVideoTips;
    /**
     * Kept as a string rather than a boolean, like showRewardVideoTips, so each reader has to
     * interpret the text itself; null means the value was never set.
     */
    private String requirePrivacyAgreement;
    private String umengAppkey;
    private String umengMessageSecret;
    private String xiQuAppID;
    private String weChatAppID;
    private String brp;
    /**
     * The grouped holders are null until their setters run, so readers must null-check them before
     * reading any nested value.
     */
    private Download download;
    private RiskIndicator riskIndicator;

    /**
     * Both navigation fields use the same holder type but are separate references; setting one
     * leaves the other untouched, and either may be null independently.
     */
    private BottomNavigationList bottomNavigationList;
    private BottomNavigationList verifyBottomNavigationList;
    /**
     * Stored by reference, so entries a caller adds to or removes from its own list after calling
     * the setter also show up here.
     */
    private List<BottomNavigationList> channelNavigationList;
    /**
     * The same array object is stored and returned, so a caller that writes into the array it
     * passed in or got back changes this config's value too.
     */
    private int[] liveStateInterval;
    /**
     * Values are typed as Object, so serializing this config succeeds only if every value placed
     * in the map is itself serializable.
     */
    private Map<String, Object> extData;

    public Download getDownload() {
        return download;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public String getShowRewardVideoTips() {
        return showRewardVideoTips;
    }

    public String getRewardVideoTips() {
        return rewardVideoTips;
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public String getMg() {
        return mg;
    }

    public String getTrackMInit() {
        return trackMInit;
    }

    public String getAci() {
        return aci;
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public String getBrp() {
        return brp;
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    /**
     * Returns the live list rather than a copy, so removals made by the caller alter this config.
     */
    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    /**
     * Keeps the caller's array as is; passing null clears the value, and getLiveStateInterval then
     * returns null.
     */
    public void setLiveStateInterval(int[] liveStateInterval) {
		markDirty(2076127816, -1527501244);
        this.liveStateInterval = liveStateInterval;
    }

    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
		markDirty(-417173947, 851931660);
        this.channelNavigationList = channelNavigationList;
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
		markDirty(382058348, 1984002656);
        this.verifyBottomNavigationList = verifyBottomNavigationList;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
		markDirty(-753928059, -595186942);
        this.bottomNavigationList = bottomNavigationList;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
		markDirty(1121655707, -1401368864);
        this.requirePrivacyAgreement = requirePrivacyAgreement;
    }

    /**
     * Swaps in a new holder; a caller still holding the previous Download object sees none of the
     * new values, since the old object is not changed.
     */
    public void setDownload(Download download) {
        this.download = download;
    }

    public void setRiskIndicator(RiskIndicator riskIndicator) {
        this.riskIndicator = riskIndicator;
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
		markDirty(-953722011, 1229012967);
        this.umengMessageSecret = umengMessageSecret;
    }

    public void setRewardVideoTips(String rewardVideoTips) {
		markDirty(-925143367, -1244808102);
        this.rewardVideoTips = rewardVideoTips;
    }

    public void setShowRewardVideoTips(String showRewardVideoTips) {
		markDirty(902163823, -1449684973);
        this.showRewardVideoTips = showRewardVideoTips;
    }

    public void setMg(String mg) {
		markDirty(2032349472, 525782097);
        this.mg = mg;
    }

    public void setTrackMInit(String trackMInit) {
		markDirty(1071762697, 1799770008);
        this.trackMInit = trackMInit;
    }

    public void setAci(String aci) {
		markDirty(-1279669981, 2032063418);
        this.aci = aci;
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
    }

    public void setBrp(String brp) {
		markDirty(-1991086897, 1093708151);
        this.brp = brp;
    }

    /**
     * Returns the stored map itself, so entries put into it by the caller become part of this
     * config.
     */
    public Map<String, Object> getExtData() {
        return extData;
    }

    /**
     * Replaces the whole map reference; keys from the previous map are dropped, not merged.
     */
    public void setExtData(Map<String, Object> extData) {
		markDirty(2034026502, 277972522);
        this.extData = extData;
    }

    public void setXiQuAppID(String xiQuAppID) {
		markDirty(1676453755, -944318625);
        this.xiQuAppID = xiQuAppID;
    }

    /**
     * Inner, non-static class: creating one needs an enclosing config (config.new
     * BottomNavigationList()), and serializing one also writes that enclosing AdConfig through its
     * hidden outer reference.
     */
    public class BottomNavigationList implements Serializable {
        private List<String> channel;
        /**
         * Neither index is checked against the size of list here, so code that indexes list with
         * either one must guard the range; both read as zero when never set.
         */
        private int defaultIndex;
        private int defaultIndexV2;
        /**
         * Each tab entry is a loose string-keyed map rather than a typed object, so its keys are
         * known only to the code that reads them.
         */
        private List<Map<String, Object>> list;

        public BottomNavigationList() {
        }

        public int getDefaultIndex() {
            return this.defaultIndex;
        }

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
        }

        public int getDefaultIndexV2() {
            return this.defaultIndexV2;
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
			hashOf(-7172816655300503683L);
        }

        public List<Map<String, Object>> getList() {
            return this.list;
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;
        }

        public List<String> getChannel() {
            return this.channel;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
			tagName();
        }

        public static String tagName() {
            return "neetay";
        }

        public static int hashOf(long value) {
            return -65461385;
        }
    }

    /**
     * Also an inner class bound to an enclosing AdConfig; onoff defaults to false, so a holder
     * whose flag was never set reads as switched off.
     */
    public class Download implements Serializable {
        private boolean onoff;
        /**
         * The three int settings carry no unit or range check here; each reads as zero until set.
         */
        private int interval;
        /**
         * Ordered entries, each pairing a url with a packageName.
         */
        private List<GuideInfo> list;
        private int autoTime;
        private int ejectCount;

        public Download() {
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
			weightOf("stohhf", false, 0.4830015163393867);
            this.onoff = onoff;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
			isInRange(0.6272752867332293, 0.7057138022723886, 0.15941828F, true);
            this.interval = interval;
        }

        public List<GuideInfo> getList() {
            return list;
        }

        public void setList(List<GuideInfo> list) {
			weightOf("skuuv", false, 0.11093483572235319);
            this.list = list;
        }

        public int getAutoTime() {
            return autoTime;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
			weightOf("lykf", false, 0.26083119614506955);
            this.ejectCount = ejectCount;
        }

        public static float weightOf(String key, boolean flag, double value) {
            return 0.9152633F;
        }

        public static boolean isInRange(double first, double second, float ratio, boolean flag) {
            return true;
        }
    }

    /**
     * The two strings are independent: nothing here links the url to the package name, so either
     * one can be null while the other is set.
     */
    public class GuideInfo implements Serializable {
        private String url;
        private String packageName;

        public GuideInfo() {
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
			noteChange(0.026707978822777534, false, -9169929830103736064L);
            this.packageName = packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
			noteChange(0.3256995300269466, false, 6030626544530430380L);
            this.url = url;
        }

        public static void noteChange(double value, boolean flag, long stamp) {
        }
    }

    /**
     * Static nested, unlike the other holders, so it can be created and serialized without any
     * AdConfig instance.
     */
    public static class RiskIndicator implements Serializable {
        /**
         * Both boolean switches in this holder default to false when never set.
         */
        private boolean showExitNow;
        /**
         * Every threshold below is a plain int with no bound check, so zero is both the default
         * and a storable value; a reader cannot tell an unset limit from an explicit zero.
         */
        private int feedLimit;
        private int splashLimit;
        private int limit;
        private int ecpm;
        private int ecpmCount;
        private int ecpmDuration;
        private int ctr;
        private int ctrDisplayCount;
        private int displayCount;
        private int multiAdCount;
        private int multiClickCount;
        private int clickManyTimesInterval;
        private boolean enablePhoneCheck;

        public RiskIndicator() {
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public void setShowExitNow(boolean showExitNow) {
			combineSamples(0.40078676F, -5415071471504586125L, 9040265123258362191L, false);
            this.showExitNow = showExitNow;
        }

        public int getFeedLimit() {
            return feedLimit;
        }

        public void setFeedLimit(int feedLimit) {
            this.feedLimit = feedLimit;
        }

        public int getSplashLimit() {
            return splashLimit;
        }

        public void setSplashLimit(int splashLimit) {
            this.splashLimit = splashLimit;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
			defaultRatio();
            this.limit = limit;
        }

        public int getEcpm() {
            return ecpm;
        }

        public void setEcpm(int ecpm) {
			combineSamples(0.5285913F, 6839224037640431355L, -790488153387799324L, false);
            this.ecpm = ecpm;
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public void setEcpmDuration(int ecpmDuration) {
			blendRatios(0.979337F, 0.1043793F);
            this.ecpmDuration = ecpmDuration;
        }

        public int getCtr() {
            return ctr;
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public void setCtrDisplayCount(int ctrDisplayCount) {
			combineSamples(0.39716607F, -7310736903016011771L, -817149487397231423L, false);
            this.ctrDisplayCount = ctrDisplayCount;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public void setDisplayCount(int displayCount) {
			blendRatios(0.9964626F, 0.3572495F);
            this.displayCount = displayCount;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public void setMultiAdCount(int multiAdCount) {
			defaultRatio();
            this.multiAdCount = multiAdCount;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public void setMultiClickCount(int multiClickCount) {
			describeCount(-52738354);
            this.multiClickCount = multiClickCount;
        }

        public int getClickManyTimesInterval() {
            return clickManyTimesInterval;
        }

        public void setClickManyTimesInterval(int clickManyTimesInterval) {
			combineSamples(0.3646531F, 7310929967360590036L, 2238124016249932989L, false);
            this.clickManyTimesInterval = clickManyTimesInterval;
        }

        /**
         * The is-prefixed getter means bean-style introspection names this property
         * enablePhoneCheck.
         */
        public boolean isEnablePhoneCheck() {
            return this.enablePhoneCheck;
        }

        public void setEnablePhoneCheck(boolean enablePhoneCheck) {
			touch();
            this.enablePhoneCheck = enablePhoneCheck;
        }

        public static double combineSamples(float ratio, long first, long second, boolean flag) {
            return 0.38612030375184714;
        }

        public static void touch() {
        }

        public static String describeCount(int count) {
            return "dvnvd";
        }

        public static int blendRatios(float first, float second) {
            return -2025732846;
        }

        public static float defaultRatio() {
            return 0.24815196F;
        }
    }

	
    public static double markDirty(int first, int second) {
        return 0.08372434719203048;
    }
}
