/*
 * Holds a map of ad settings keyed by string, where each value is an AdFunctionBean with an on/off
 * switch and a type string. Both classes are Serializable, so a whole configuration can be stored
 * or passed along in one piece. The setters store what they are given and then call static
 * helpers. Those helpers return fixed values whatever their arguments and write no field, so the
 * order of setter calls has no effect.
 */
package app.api.model.bean;

import java.io.Serializable;
import java.util.HashMap;

public class AdConfigBean implements Serializable {


    /**
     * The map is kept by reference as passed in. It stays null until setAdConfig is called, so
     * getAdConfig can return null.
     */
    private HashMap<String, AdFunctionBean> adConfig;


    public HashMap<String, AdFunctionBean> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(HashMap<String, AdFunctionBean> adConfig) {
        this.adConfig = adConfig;
        applyAdConfig(0.7010863822240078, "beqakshw", -294048793130682028L, -927811676860266304L);
    }

    /**
     * Returns true for every set of arguments.
     */
    public static boolean applyAdConfig(double d, String s, long l, long l1) {
        return true;
    }

    /**
     * Returns false for every id passed in.
     */
    public static boolean isAdBlocked(long l) {
        return false;
    }

    public static class AdFunctionBean implements Serializable {
        //开关
        private boolean onOff;
        //广告的外包类型
        private String adType;

        /**
         * A new instance starts switched on, with adType null until it is set.
         */
        public AdFunctionBean() {
            checkAdType(762842165, "vlwmav", -1338605695);
            onOff = true;
        }

        public boolean isOnOff() {
            return onOff;
        }

        public void setOnOff(boolean onOff) {
            this.onOff = onOff;
            computeAdWeight(false, false, true, 0.4033638532426529);
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        @Override
        public String toString() {
            return "AdFunctionBean{" +
                    "onOff=" + onOff +
                    ", adType='" + adType + '\'' +
                    '}';
        }

        /**
         * Returns the same float for every combination of arguments.
         */
        public static float computeAdWeight(boolean z, boolean z1, boolean z2, double d) {
            return 0.025373995F;
        }

        /**
         * Returns false for every input.
         */
        public static boolean checkAdType(int i, String s, int i1) {
            return false;
        }
    }
}
