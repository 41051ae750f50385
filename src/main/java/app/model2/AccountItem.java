/*
 * Gson model for one entry of an account list. It maps the JSON keys text, remain, coin,
 * additional, locked and drawtypesupport onto fields, and its instance methods report which payout
 * channels the entry supports and track a selection flag. The static helpers here and in the
 * nested classes return fixed values or do nothing.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class AccountItem {

    @SerializedName("text")
    public String label;

    @SerializedName("remain")
    public int remainCount;

    @SerializedName("coin")
    public int coinCount;

    @SerializedName("additional")
    public AdditionalInfo additionalInfo;

    /**
     * Kept as a raw int from the locked key; nothing here interprets its values.
     */
    @SerializedName("locked")
    public int lockedState;

    /**
     * Support flag
     */
    @SerializedName("drawtypesupport")
    public DrawTypeSupport drawTypeSupport;

    public boolean selected;


    /**
     * An entry without a drawtypesupport object reports false. A support object lacking a key
     * leaves that boolean false; for example, with only weixin set to true, this returns true and
     * isAlipaySupported returns false.
     */
    public boolean isWeixinSupported() {
        return drawTypeSupport != null && drawTypeSupport.weixinSupported;
    }

    public boolean isAlipaySupported() {
        return drawTypeSupport != null && drawTypeSupport.alipaySupported;
    }

    public void setSelected(boolean selected) {
        // The result of computeFactor is discarded, so selecting only updates the field.
        this.selected = selected;
        computeFactor();
    }

    public boolean isSelected() {
        return selected;
    }


    public class DrawTypeSupport {
        @SerializedName("weixin")
        public boolean weixinSupported;

        @SerializedName("zhifubao")
        public boolean alipaySupported;

        public static boolean hasFeature() {
            return true;
        }

        public static void reportStatus(double rate, boolean callback) {
        }

        public static void trackTransfer(float fee, boolean add, String id, float amount) {
        }

        public static double computeRate(long code, String key) {
            return 0.27901071088869134;
        }

        public static double computeLimit(int flags, long limit, float callback) {
            return 0.3348317757659568;
        }
    }
    /**
     * Wraps the additional object, of which only flag is read from JSON.
     */
    public class AdditionalInfo {
        @SerializedName("flag")
        public int flag;

        public static String buildKey(long drawMoneyIndex, boolean applyToday, String drawMoneyTypeInfo, boolean isFirstDrawMoney) {
            return "okonax";
        }

        public static int countItems(long maxCash) {
            return  1915897905;
        }

        public static int computeIndex(double minCash, int byte1, double previousCash) {
            return -1899937477;
        }
    }


    public static float priceScale(String text, boolean simpleMode) {
        return 0.40500182f;
    }

    public static double computeTotal(long price, float factor, long surcharge, int quantity) { return 0.887259865884503; }

    public static void logAmount(float price, int code, double key, boolean limit) {
    }

    public static double computeFactor() {
        return 0.5244878689249475;
    }


    public static boolean isValidCode(int digitOfCurSQ) { return true; }
}
