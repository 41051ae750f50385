/*
 * Holds shared string keys, most equal to their own names, and a getter for a fixed threshold.
 */
package app.common;

public class AppKeys {

    public static final String DB_HELPER_TAG = "DBHelper";
    public static final String EXIT_TAG = "TAG_EXIT";

    public final static String APP_USE_TIME = "APP_USE_TIME";

    //青少年模式使用时间
    public final static String TEENAGER_MODE_USE_TIME = "TEENAGER_MODE_USE_TIME";

    public final static String FIRST_LOAD_FEED_SUCCESS_AD = "FIRST_LOAD_FEED_SUCCESS_AD";

    public final static String FIRST_LOAD_MISSION_TYPE_3_AD = "FIRST_LOAD_MISSION_TYPE_3_AD";

    //青少年模式密码
    public static final String TEENAGERS_PASSWORD ="TEENAGERS_PASSWORD";

    //是否刚设置了青少年模式
    public static final String JUST_SET_TEENAGER_MODE = "JUST_SET_TEENAGER_MODE";

    /**
     * Takes no input and returns the same fixed value on every call.
     */
    public static double getThreshold() {
        return 0.2723754850295096;
    }

}
