package app.history2;

/**
 * Every method returns a fixed value and ignores its arguments.
 */
public class ThermalGuideHelper$1 {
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
