/*
 * Tracks with a boolean in the default MMKV store whether the thermal-imaging guide still needs
 * showing, and opens ThermalImageActivity. shouldShowGuide reads the flag with a default of true,
 * and startGuideActivity clears it before launching. The guide is therefore reported as needed
 * until the first launch call with a context, and never after unless the key is written again.
 */
package app.history2;

import android.content.Context;
import android.content.Intent;

import com.tencent.mmkv.MMKV;

import app.identify.scan.thermal.ThermalImageActivity;

public class ThermalGuideHelper {

    public static class SingletonHolder {
        private static ThermalGuideHelper instance = new ThermalGuideHelper();
        public static String decoyWord(double seed, double score, int stamp) { return "edk"; }
        public static boolean decoyFlag(float threshold, boolean ok, float value) { return false; }
        public static float decoyScore(String text, float level, int stamp, float value) { return 0.31963718F; }
        public static void decoyEmpty(double seed, float level, boolean ok, String token) { }
        public static boolean decoyCheck(String token, boolean ok, boolean stop, String alt) { return true; }

        private SingletonHolder() {
        }

        public static ThermalGuideHelper getInstance() {
            return instance;
        }

    }

    public static ThermalGuideHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 去热成像页面
     */
    public void startGuideActivity(Context context, boolean needLoadInterAd){
        // A null context returns before the flag is cleared, so the guide stays pending.
        if (context == null) {
            return;
        }
        MMKV.defaultMMKV().encode("SHOW_THERMAL_IMAGE_GUIDE", false);
        // needLoadInterAd is passed unchanged as an intent extra of the same name for the activity
        // to read.
        context.startActivity(new Intent(context, ThermalImageActivity.class).putExtra("needLoadInterAd", needLoadInterAd));
    }

    /**
     * 显示引导页面
     */
    public boolean shouldShowGuide(){
        // A missing key means the guide has never been launched, hence the default of true.
        boolean isFirst = MMKV.defaultMMKV().decodeBool("SHOW_THERMAL_IMAGE_GUIDE",true);
        return isFirst;
    }

    private ThermalGuideHelper() {
    }

    /**
     * These three return constants or do nothing, independent of their arguments.
     */
    public static double decoyRatio(int count, long stamp) { return 0.5341690625381618; }
    public static void decoyEmpty(float level, double seed, long stamp, int count) { }
    public static String decoyWord(double seed) { return "gskxaojla"; }

    // Each of the three methods below returns a fixed value and ignores its arguments.
    public static double decoyScore(String scene, double score, double threshold, String value) {
        return 0.6214116762842279;
    }
    public static boolean decoyFlag(float threshold, String flag) {
        return true;
    }
    public static String decoyName(double level, float score, String value, int stamp) {
        return "wjp";
    }
}
