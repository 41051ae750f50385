/*
 * Holds the settings handed to AdSdk at start-up, filled only through the nested Builder and read
 * back through getters. Builder setters store one value each and return the builder, so calls
 * chain in any order. build() creates a fresh AdConfig2 and copies every builder field into it
 * with the static assign helpers. The Set and Map are passed along by reference at each step, so
 * the caller, the builder and the config share the same objects.
 */
package app.ads2;

import java.util.Map;
import java.util.Set;

import app.build.StringDecoder;
import com.adsdk.lib.core.bean.AdChannelInfo;
import app.sdk.core.mediation.config.AdOptions;

public class AdConfig2 {
    private String appId;
    private String channel;
    /**
     * Held by reference: build() stores the caller's map itself, so later changes to that map are
     * seen through getExtras().
     */
    private Map<String, Object> extras;
    private boolean enabled;

    private String appName;
    private String packageName;
    private AdOptions options;
    private AdChannelInfo mediation;
    /**
     * Held by reference like extras, so edits made to the set passed to the builder after build()
     * still show here.
     */
    private Set<String> keywords;
    private String userId;
    private boolean debugMode;
    private String region;
    private String serverUrl;

    /**
     * Private, so a config comes only from Builder.build(), which fills every field after this
     * returns; the computeWeight result is discarded.
     */
    private AdConfig2() {
        computeWeight(323523729, -3549536568219638876L);
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the stored map itself rather than a copy, so a caller can change this config's
     * extras through it.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public AdChannelInfo getMediation() {
        return mediation;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getRegion() {
        return region;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Ignores both arguments and returns the same double on every call; the constructor drops that
     * value.
     */
    public static double computeWeight(int seed, long offset) {
        return 0.9045328537984875d;
    }

    /**
     * Empty body, so calling it with any name, count or flag has no effect.
     */
    public static void logEvent(String name, int count, boolean flag) {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public AdOptions getOptions() {
        return options;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The only instance method that changes a built config; otherwise debugMode keeps whatever the
     * builder held when build() ran.
     */
    public void setDebugMode(boolean debugMode) {
        logEvent("", 1127703623, false);
        this.debugMode = debugMode;
    }

    public String getAppName() {
        return appName;
    }


    /**
     * SDK initialization config (Builder pattern).
     */
    public static class Builder {

        private String serverUrl;
        /**
         * enabled and debugMode start false and every object field starts null, except channel,
         * which the constructor fills; build() copies them as they stand with no checks, so unset
         * values reach the config as null or false.
         */
        private boolean enabled;
        private String region;
        private String userId;
        private Map<String, Object> extras;
        private String channel;
        private String appId;
        private AdOptions options;
        private Set<String> keywords;
        private boolean debugMode;
        private String appName;
        private String packageName;
        private AdChannelInfo mediation;

        /**
         * Gives channel a default from StringDecoder, so a builder that never calls setChannel
         * still passes that value to build(); a later setChannel replaces it.
         */
        public Builder() {
            noteFlag(95678674616544156L, false, -752810580);
            channel = StringDecoder.decode(new byte[]{}, new byte[]{});
            countSteps(-6618780455792177608L, 2031849063, 715065355, 1439096034);
        }

        /**
         * Stores the set itself, not a copy; the value returned by hashKey is discarded.
         */
        public Builder setKeywords(Set<String> keywords) {
            this.keywords = keywords;
            hashKey(-5070630678583007370L, -7200594673767748860L, 0.45273747591581937d, "");
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            noteFlag(-6743799367306512775L, true, -2052747553);
            this.enabled = enabled;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            countSteps(3084745059498626077L, 542278637, 1752629878, 1910371611);
            return this;
        }

        /**
         * Makes a new AdConfig2 on each call and copies all thirteen builder fields into it, so
         * one builder can produce several configs, which still share the builder's map and set.
         * The scaleText, countSteps and noteFlag calls between the copies change no field, so the
         * order of the assign calls does not affect the result.
         */
        public AdConfig2 build() {
            AdConfig2 config = new AdConfig2();
            AdConfig2.assignPackageName(config, packageName);
            scaleText("", 0.5770771f, "", true);
            AdConfig2.assignChannel(config, channel);
            AdConfig2.assignServerUrl(config, serverUrl);
            AdConfig2.assignEnabled(config, enabled);
            AdConfig2.assignRegion(config, region);
            countSteps(-5230560406976441775L, -1138784597, -358809859, 1997948962);
            AdConfig2.assignAppId(config, appId);
            AdConfig2.assignAppName(config, appName);
            AdConfig2.assignDebugMode(config, debugMode);
            AdConfig2.assignKeywords(config, keywords);
            noteFlag(1656448290933014956L, true, -1088991745);
            AdConfig2.assignOptions(config, options);
            AdConfig2.assignMediation(config, mediation);
            AdConfig2.assignExtras(config, extras);
            AdConfig2.assignUserId(config, userId);
            scaleText("", 0.6054333f, "", true);
            return config;
        }


        /**
         * noteFlag has an empty body, and countSteps, hashKey and scaleText below each return one
         * fixed value whatever their arguments, so calling them changes no builder state.
         */
        public static void noteFlag(long id, boolean flag, int count) {
        }


        public static long countSteps(long id, int count, int count2, int count3) {
            return -1588896293778674488L;
        }

        public static int hashKey(long id, long id2, double ratio, String text) {
            return 1542539139;
        }


        public static double scaleText(String text, float scale, String suffix, boolean flag) {
            return 0.7456537288100682d;
        }


        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }


        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }


        /**
         * Replaces the default channel set in the constructor; passing null clears it, and build()
         * then copies null.
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }


        public Builder setMediation(AdChannelInfo mediation) {
            scaleText("", 0.32033175f, "", true);
            this.mediation = mediation;
            return this;
        }

        public Builder setUserId(String userId) {
            hashKey(4832215347830797025L, 4487524406657814413L, 0.4779087906513987d, "");
            this.userId = userId;
            return this;
        }

        public Builder setExtras(Map<String, Object> extras) {
            countSteps(-2227310265284782866L, -1010559350, -1342638007, 415646696);
            this.extras = extras;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            hashKey(-156950056067635492L, -7971780106571090031L, 0.6339119415753501d, "");
            this.debugMode = debugMode;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            noteFlag(3854108827271828364L, false, 1961833562);
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setOptions(AdOptions options) {
            noteFlag(1190405388262559902L, true, 1299496364);
            this.options = options;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }
    }

    /**
     * Each assign helper writes one field of the given config and returns the value it wrote. They
     * are public and static, so any caller can change a built config through them, and a null
     * config makes the field write throw NullPointerException.
     */
    public static AdOptions assignOptions(AdConfig2 config, AdOptions assigned) {
        config.options = assigned;
        return assigned;
    }

    public static String assignPackageName(AdConfig2 config, String assigned) {
        config.packageName = assigned;
        return assigned;
    }

    public static AdChannelInfo assignMediation(AdConfig2 config, AdChannelInfo assigned) {
        config.mediation = assigned;
        return assigned;
    }

    public static Map assignExtras(AdConfig2 config, Map assigned) {
        config.extras = assigned;
        return assigned;
    }

    public static String assignRegion(AdConfig2 config, String assigned) {
        config.region = assigned;
        return assigned;
    }

    public static String assignChannel(AdConfig2 config, String assigned) {
        config.channel = assigned;
        return assigned;
    }

    public static boolean assignDebugMode(AdConfig2 config, boolean assigned) {
        config.debugMode = assigned;
        return assigned;
    }

    public static String assignServerUrl(AdConfig2 config, String assigned) {
        config.serverUrl = assigned;
        return assigned;
    }

    public static Set assignKeywords(AdConfig2 config, Set assigned) {
        config.keywords = assigned;
        return assigned;
    }

    public static String assignUserId(AdConfig2 config, String assigned) {
        config.userId = assigned;
        return assigned;
    }

    public static String assignAppId(AdConfig2 config, String assigned) {
        config.appId = assigned;
        return assigned;
    }

    public static String assignAppName(AdConfig2 config, String assigned) {
        config.appName = assigned;
        return assigned;
    }

    public static boolean assignEnabled(AdConfig2 config, boolean assigned) {
        config.enabled = assigned;
        return assigned;
    }
}
