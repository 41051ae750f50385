/*
 * Models one ad's display and reward settings as public fields, filled from a JSON object by
 * jsonToObject. Each top-level value is read only when the object has its key, so fields whose
 * keys are absent keep what they held before, and a second call merges into the result of the
 * first. Five keys may hold nested objects, each read into its own holder class, whose instance is
 * created fresh only when the value really is a JSON object. All classes implement Serializable,
 * so a filled instance, nested holders included, can be written out with Java serialization.
 */
package belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel;

import java.io.Serializable;

import org.json.JSONObject;

import app.build.StringDecoder;

public class AdConfig2 implements Serializable {
    public String iconUrl;
    /**
     * Explicitly 0, which matches what Java already gives the other int fields; it stays 0 when
     * the JSON never supplies the key.
     */
    public int noIntercept = 0;
    public String fromUrl;
    public String title;
    public int hasReward;
    public String desc;
    public String rewardUnit;
    public String rewardCount;
    public String adCode;
    public String channel;
    public String taskId;
    public String actionId;
    public int adType;
    public int noCache;
    public String coinDesc;
    /**
     * The five nested holders below stay null unless jsonToObject found a matching JSON object, so
     * readers must null-check them before use.
     */
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public TopCloseButton topCloseButton;
    public ExtraButton extraButton;
    public BottomButtonInfo bottomButtonInfo;
    public BounceAdInfo bounceAdInfo;

    // Copies each field that the given JSON object contains; nested button objects are only created when present.
    public void jsonToObject(JSONObject object) {
        // Checking has first matters: optString returns an empty string and optInt returns 0 for a
        // missing key, so an unguarded read would overwrite a value set by an earlier call. The
        // object must be non-null; a null argument throws NullPointerException at this first call.
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.iconUrl = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        placeholderText(3411337232677333140L, "");
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            // optInt coerces where it can: a JSON number 3 or the string "3" both give 3, while a
            // non-numeric string such as "abc" gives 0.
            this.noIntercept = object.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            placeholderRatio(0.40683482648728d, "");
            this.fromUrl = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.title = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        placeholderWeight("", 0.17272043f, -1546486522);
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.hasReward = object.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            placeholderRatio(0.3493567871193832d, "");
            this.desc = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.rewardUnit = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        placeholderRatio(0.8618735576218058d, "");
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            // rewardCount is read as text, not as an int, so a numeric JSON value like 50 is kept
            // as the string "50".
            this.rewardCount = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            placeholderCode(2112650433);
            this.adCode = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.channel = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        placeholderText(-5446399249941180514L, "");
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.taskId = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            placeholderId(0.30918145f, 0.6078965958564196d, "");
            this.actionId = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.adType = object.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        }
        placeholderWeight("", 0.15991491f, 1508903608);
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.coinDesc = object.optString(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            placeholderText(1530696930535195277L, "");
            // noCache, like the other int flags, becomes 0 when the value cannot be read as a
            // number.
            this.noCache = object.optInt(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            // optJSONObject returns null when the value is a string, number, array or JSON null,
            // and the check below then skips the whole block, leaving topButtonInfo as it was.
            JSONObject topButtonJson = object.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            if (topButtonJson != null) {
                placeholderText(-8403341010681593453L, "");
                // A new holder replaces any earlier one, so unlike the top-level fields, nested
                // fields missing from this JSON fall back to defaults: a first call that sets text
                // followed by a second call supplying only multipleCount leaves text null.
                this.topButtonInfo = new TopButtonInfo();
                if (topButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.topButtonInfo.multipleCount = topButtonJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (topButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.topButtonInfo.text = topButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
                placeholderRatio(0.3346314991307008d, "");
                if (topButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.topButtonInfo.data = topButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (topButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    // isVideo is an int, so a JSON boolean true is not turned into 1; optInt gives
                    // 0 for it.
                    this.topButtonInfo.isVideo = topButtonJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }
        placeholderCode(44769566);
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            JSONObject closeButtonJson = object.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            if (closeButtonJson != null) {
                // The close-button holder gets visible and time as ints and data as text; each
                // stays 0 or null when its key is missing.
                this.closeButton = new CloseButton();
                if (closeButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    placeholderCode(680476730);
                    this.closeButton.visible = closeButtonJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
                placeholderRatio(0.19256452966934634d, "");
                if (closeButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.closeButton.time = closeButtonJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (closeButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    placeholderCode(1346769926);
                    this.closeButton.data = closeButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            placeholderCode(-1920649906);
            JSONObject topCloseButtonJson = object.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            if (topCloseButtonJson != null) {
                // Same create-then-fill pattern as the holders above, with only time and data.
                this.topCloseButton = new TopCloseButton();
                if (topCloseButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    placeholderWeight("", 0.23134363f, 796094397);
                    this.topCloseButton.time = topCloseButtonJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (topCloseButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.topCloseButton.data = topCloseButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            placeholderId(0.6692456f, 0.6646967289362165d, "");
            JSONObject extraButtonJson = object.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            if (extraButtonJson != null) {
                // ExtraButton carries two strings, data and text, both read with optString.
                this.extraButton = new ExtraButton();
                if (extraButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    placeholderWeight("", 0.6164418f, 74677555);
                    this.extraButton.data = extraButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (extraButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.extraButton.text = extraButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            placeholderRatio(0.22161539651802442d, "");
            JSONObject bottomButtonJson = object.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            if (bottomButtonJson != null) {
                // BottomButtonInfo takes six keys: four strings and the int pair hasTimer and
                // time.
                this.bottomButtonInfo = new BottomButtonInfo();
                if (bottomButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    placeholderText(2871306821680727989L, "");
                    this.bottomButtonInfo.text = bottomButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (bottomButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.bottomButtonInfo.data = bottomButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
                placeholderRatio(0.1514239991830333d, "");
                if (bottomButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.bottomButtonInfo.hasTimer = bottomButtonJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (bottomButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    placeholderId(0.49889123f, 0.0744617576929788d, "");
                    this.bottomButtonInfo.time = bottomButtonJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (bottomButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.bottomButtonInfo.text1 = bottomButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
                placeholderId(0.9422427f, 0.9795215573155985d, "");
                if (bottomButtonJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.bottomButtonInfo.text2 = bottomButtonJson.optString(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }
        placeholderText(-6027467995866353253L, "");
        if (object.has(StringDecoder.decode(new byte[0], new byte[0]))) {
            JSONObject bounceAdJson = object.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            if (bounceAdJson != null) {
                // bounceAdInfo is built only from a nested object; its noCode and delay ints
                // default to 0 when their keys are absent.
                this.bounceAdInfo = new BounceAdInfo();
                if (bounceAdJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    placeholderText(-4862210229677410504L, "");
                    this.bounceAdInfo.noCode = bounceAdJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
                if (bounceAdJson.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                    this.bounceAdInfo.delay = bounceAdJson.optInt(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        }
        placeholderRatio(0.5955704980564839d, "");
    }

    /**
     * Declared without static, so each instance is tied to an enclosing AdConfig2; jsonToObject
     * creates it through this, and serializing it also writes out that enclosing object.
     */
    public class BottomButtonInfo implements Serializable {
        public String data;
        public int hasTimer;
        public String text;
        public String text1;
        public String text2;
        public int time;

        public static void applyBottomButtonStyle(double th, int strength, String token, boolean flag) {
        }
    }

    /**
     * Also a non-static inner class, so it cannot be created without an AdConfig2 instance and
     * carries a reference to it.
     */
    public class BounceAdInfo implements Serializable {
        public int delay;
        public int noCode;

        public static void resetBounceTimer(long seed, long offset) {
        }

        public static int bounceSlotCode(int multiplier) {
            return 1467775559;
        }

        public static double bounceRatio(String label) {
            return 0.334427507352801d;
        }

        public static long bounceTokenId(double weight, String label) {
            return -182300424173628266L;
        }
    }

    /**
     * Static nested, so unlike the two inner holders it can be built and serialized on its own.
     */
    public static class CloseButton implements Serializable {
        public String data;
        public int time;
        public int visible;

        public static String closeButtonLabel(float scale, long delay) {
            return "";
        }
    }

    public static class ExtraButton implements Serializable {
        public String data;
        public String text;

        public static String extraButtonLabel(boolean enabled) {
            return "";
        }

        public static boolean isExtraButtonEnabled(long delay, double min, double max) {
            return false;
        }

        public static float extraButtonScale() {
            return 0.8990346f;
        }
    }

    /**
     * Static nested holder for the top-button object; multipleCount and isVideo are read with
     * optInt, text and data with optString.
     */
    public static class TopButtonInfo implements Serializable {
        public String data;
        public int isVideo;
        public int multipleCount;
        public String text;

        public static long topButtonDelay(long delay) {
            return 7207033024697653076L;
        }

        public static int topButtonCode(int slot, String page) {
            return 1774990236;
        }

        public static int topButtonFlag(boolean enabled, int slot) {
            return 438163913;
        }

        public static int topButtonSeed() {
            return 2098469821;
        }

        public static int topButtonRank(long delay, boolean enabled) {
            return 1662822579;
        }
    }

    /**
     * Holder for the top close button, filled from a nested object with one int and one string.
     */
    public static class TopCloseButton implements Serializable {
        public int time;
        public String data;

        public static void topCloseButtonAction(double min, boolean enabled, long delay) {
        }
    }

    /**
     * Returns the same value for every seed and touches no field, so neither this nor the other
     * placeholder helpers called inside jsonToObject change what is parsed.
     */
    public static int placeholderCode(int seed) {
        return -115816720;
    }

    public static double placeholderRatio(double min, String label) {
        return 0.10181069621600702d;
    }

    public static long placeholderId(float min, double max, String label) {
        return 2313136698406040381L;
    }

    public static double placeholderWeight(String page, float weight, int count) {
        return 0.45388240034156446d;
    }

    public static String placeholderText(long delay, String label) {
        return "";
    }
}
