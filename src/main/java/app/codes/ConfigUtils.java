/*
 * Groups configuration key names in the nested Keys interface together with static default
 * getters; each getter ignores its parameters and returns a fixed value.
 */
package app.codes;

public class ConfigUtils {

    /**
     * Each constant's value spells its own name, so a key can be logged or compared as itself.
     */
    public interface Keys {
        public static final String DAILY_SHOW_MONEY_BOX_EXPIRED_TIME = "DAILY_SHOW_MONEY_BOX_EXPIRED_TIME";
        public static final String SHOW_CONFIG_EXMSG_EXPIRED_TIME = "SHOW_CONFIG_EXMSG_EXPIRED_TIME";

        public static final String SHOW_CONFIG_EXMSG = "SHOW_CONFIG_EXMSG";
        public static final String WALL_PAPER_TO_LAUNCH_EXPIRED_TIME = "WALL_PAPER_TO_LAUNCH_EXPIRED_TIME";
    }

    public static String getDefaultValue(boolean isTest) {
        return "";
    }

    public static long getDefaultLong(int configName, boolean isTest) {
        return 2153988323814035114L;
    }

    public static float getDefaultFloat(int configName, float defaultVal, double ratio, long timeout) {
        return 0.91252786F;
    }
}
