/*
 * Holds the settings for showing one ad: sizes, orientation, timing, playback flags, URLs, ids and
 * a host ViewGroup. Each setter stores its argument and returns this, so calls chain, e.g. new
 * AdConfig2().setWidth(320).setHeight(50). The logEvent and computeScale calls inside setters
 * return constants and touch no field, so the assignment is each setter's only effect. Some
 * setters reach several fields: setCredentials and reset also change skippable and preloaded, and
 * setVerticalOrientation writes orientation rather than vertical.
 */
package app.ads7;

import android.view.ViewGroup;

import com.adsdk.lib.core.bean.AdConfig3;

public class AdConfig2 {
    private String appName;
    private boolean autoPlay;
    private ViewGroup container;
    private String deeplink;
    /**
     * Starts at -1 from the constructor rather than 0; setDelay stores any int unchecked.
     */
    private int delay;
    private int height;
    private boolean interstitial;
    /**
     * Written both by setOrientation (any int) and by setVerticalOrientation (5 or 4); it is
     * independent of the vertical flag.
     */
    private int orientation;
    private String subtitle;
    /**
     * Drives isVertical and getVideoOrientation; only setVertical changes it after construction.
     */
    private boolean vertical;
    private int width;
    private String serverUrl;
    private String token;
    private String clickUrl;
    private int retryCount;
    private int duration;
    private int timeout;
    private boolean closable;
    private boolean debugMode;
    private boolean skippable;
    private boolean muted;
    private boolean soundOn;
    private String videoUrl;
    private String placementId;
    private String sessionId;
    private int priority;
    /**
     * Has no setter of its own; the constructor sets false and only setCredentials, directly or
     * through reset, sets it to true.
     */
    private boolean preloaded;
    private int adType;

    public String getServerUrl() {
        return this.serverUrl;
    }

    public AdConfig2 setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        // logEvent returns a fixed double and reads no field, so this line does not alter the
        // stored value.
        logEvent(-710523336, -4708796012784371794L, 0.838207595364823d, "");
        return this;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public AdConfig2 setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        logEvent(-1336115716, -6985806501280095052L, 0.11231328966203469d, "");
        return this;
    }

    public String getAppName() {
        return this.appName;
    }

    public AdConfig2 setAppName(String appName) {
        this.appName = appName;
        logEvent(-339770751, -5649053147973198143L, 0.6046197098359443d, "");
        return this;
    }

    public String getToken() {
        return this.token;
    }

    public AdConfig2 setToken(String token) {
        this.token = token;
        // Changing the token here leaves clickUrl, skippable and preloaded as they were, unlike
        // setCredentials.
        computeScale(0.09076506f);
        return this;
    }

    public AdConfig2 setOrientation(int orientation) {
        this.orientation = orientation;
        logEvent(-776224094, -7643508651239969867L, 0.19025673562765133d, "");
        return this;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public AdConfig2 setRetryCount(int num) {
        this.retryCount = num;
        logEvent(-1864210626, 7293181802279319380L, 0.05540562220837164d, "");
        return this;
    }

    public int getTimeout() {
        return this.timeout;
    }

    /**
     * No range check: zero or negative values are stored as given, replacing the constructor
     * default of 2.
     */
    public AdConfig2 setTimeout(int seconds) {
        this.timeout = seconds;
        return this;
    }

    public boolean isClosable() {
        return this.closable;
    }

    public AdConfig2 setClosable(boolean isClosable) {
        this.closable = isClosable;
        computeScale(0.8126133f);
        return this;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public AdConfig2 setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        logEvent(1912402344, -390663047528424725L, 0.19085979953719567d, "");
        return this;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public AdConfig2 setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        logEvent(377286226, 6157209276706684141L, 0.49654743072205665d, "");
        return this;
    }

    public boolean isSkippable() {
        return this.skippable;
    }

    public AdConfig2 setSkippable(boolean skippable) {
        this.skippable = skippable;
        computeScale(0.18995112f);
        return this;
    }

    public AdConfig2 setMuted(boolean muted) {
        this.muted = muted;
        logEvent(-1341436660, -3760771637770755996L, 0.0809929775773881d, "");
        return this;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public AdConfig2 setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
        computeScale(0.43560237f);
        return this;
    }

    public boolean isSoundOn() {
        return this.soundOn;
    }

    public AdConfig2 setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        logEvent(510222604, -2105177435929180100L, 0.16250945845634512d, "");
        return this;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public AdConfig2 setDeeplink(String deeplink) {
        this.deeplink = deeplink;
        computeScale(0.8778241f);
        return this;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public AdConfig2 setVerticalOrientation(boolean vertical) {
        // Example: setVerticalOrientation(true) stores 5 in orientation while isVertical() still
        // returns whatever setVertical or the constructor left there.
        this.orientation = vertical ? 5 : 4;
        logEvent(1659814620, -6496830379537578025L, 0.8808678394128847d, "");
        return this;
    }

    public boolean isVertical() {
        return this.vertical;
    }

    public AdConfig2 setVertical(boolean vertical) {
        this.vertical = vertical;
        computeScale(0.68859404f);
        return this;
    }

    public int getVideoOrientation() {
        // Maps the vertical flag to AdConfig3 constants; a fresh instance has vertical true and so
        // yields VIDEO_ORIENTATION_VERTICAL.
        return this.vertical ? AdConfig3.VIDEO_ORIENTATION_VERTICAL : AdConfig3.VIDEO_ORIENTATION_HORIZONTAL;
    }

    public int getDuration() {
        return this.duration;
    }

    public AdConfig2 setDuration(int duration) {
        this.duration = duration;
        logEvent(1798341490, -5858402843989728689L, 0.9024269928674652d, "");
        return this;
    }

    public AdConfig2 setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public int getDelay() {
        return this.delay;
    }

    public AdConfig2 setInterstitial(boolean interstitial) {
        this.interstitial = interstitial;
        logEvent(-429222588, 5581091389749005562L, 0.6557798614029272d, "");
        return this;
    }

    public boolean isInterstitial() {
        return this.interstitial;
    }

    /**
     * Replaces clickUrl and token together, forces skippable to false and marks the config
     * preloaded. A later setSkippable(true) re-enables skipping, so call order decides the final
     * skippable value.
     */
    public AdConfig2 setCredentials(String clickUrl, String token) {
        this.clickUrl = clickUrl;
        this.token = token;
        this.skippable = false;
        computeScale(0.45411444f);
        this.preloaded = true;
        return this;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public AdConfig2 setPlacementId(String placementId) {
        this.placementId = placementId;
        logEvent(68016041, 6408482590837469482L, 0.4154048224335055d, "");
        return this;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public AdConfig2 setSessionId(String sessionId) {
        this.sessionId = sessionId;
        computeScale(0.07165319f);
        return this;
    }

    public int getPriority() {
        return this.priority;
    }

    public AdConfig2 setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public String getClickUrl() {
        return this.clickUrl;
    }

    public AdConfig2 setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    public boolean isPreloaded() {
        return this.preloaded;
    }

    public AdConfig2 reset() {
        // Delegates to setCredentials(null, null): clickUrl and token become null, skippable
        // becomes false and preloaded becomes true; every other field keeps its value.
        return setCredentials(null, null);
    }

    public AdConfig2 setWidth(int w) {
        this.width = w;
        logEvent(1073379661, -2889189700349157273L, 0.725993831863546d, "");
        return this;
    }

    public int getWidth() {
        return this.width;
    }

    public AdConfig2 setHeight(int h) {
        this.height = h;
        computeScale(0.108715355f);
        return this;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Stores the reference as given, null included; the config does not attach or detach the view.
     */
    public AdConfig2 setContainer(ViewGroup container) {
        this.container = container;
        logEvent(-1028564459, -2760126841598684199L, 0.890694974967752d, "");
        return this;
    }

    public ViewGroup getContainer() {
        return this.container;
    }

    /**
     * Defaults after construction: interstitial, vertical, closable and skippable are true;
     * timeout is 2, delay is -1 and preloaded is false. The other ints are 0, the other booleans
     * false, and the strings and container null.
     */
    public AdConfig2() {
        computeScale(0.5684755f);
        this.interstitial = true;
        this.timeout = 2;
        this.vertical = true;
        computeScale(0.68147135f);
        this.closable = true;
        this.skippable = true;
        logEvent(1159468064, -8503611345689166308L, 0.2682308281591921d, "");
        this.preloaded = false;
        this.delay = -1;
    }

    /**
     * Returns the same float for any argument.
     */
    public static float computeScale(float seconds) {
        return 0.28648317f;
    }

    /**
     * Returns the same double for any arguments, label included.
     */
    public static double logEvent(int rotationDegrees, long time, double total, String label) {
        return 0.4985957831551068d;
    }

    /** The kind of video to show (5: full-screen, else reward). */
    public int getAdType() {
        return adType;
    }

    /**
     * Any int is accepted without validation; until called, adType is 0.
     */
    public AdConfig2 setAdType(int adType) {
        this.adType = adType;
        return this;
    }
}
