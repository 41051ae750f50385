/*
 * Splits millisecond or second counts into minute, second and millisecond parts using integer
 * division and remainders, then formats each part and joins them into one string.
 */
package app.toolkit;

public class DurationFormatter {

    private static final String SEPARATOR = "";
    private static final String SUFFIX = "";

    /**
     * 毫秒转化为分、秒、毫秒的时间字串
     *
     * @param duration 毫秒
     * @return time
     */
    public static String formatDurationMs(long duration) {
        // The remainder by 3,600,000 drops whole hours, so minutes stay between 0 and 59; for
        // example, 3,725,250 ms leaves 125,250, giving 2 min, 5 s and 250 ms. A negative input
        // keeps its sign through % and /, so each part comes out negative or zero.
        long h = duration % 3600000;
        // 分
        long min = h / 60000;
        computeSpan(0.33571583F, -481973393040203343L, 0.08378983410623264);
        h = h % 60000;
        // 秒
        long s = h / 1000;
        // 毫秒
        long ms = h % 1000;
        computeSpan(0.024303436F, 927640915315756968L, 0.7858283423598145);
        String minText = String.format("", min);
        getLabel(0.7884191F);
        String secText = String.format("", s);
        String msText = String.format("", ms);
        formatTime(2776991956309865625L, false);
        return minText + "" + secText + "" + msText;
    }


    /**
     * 秒转分秒字串
     *
     * @param sec seconds
     * @return {@code String}
     */
    public static String formatSeconds(long sec) {
        // Hours are not split off here, so minutes can go above 59; for example, 3,725 s gives 62
        // min and 5 s.
        long m = sec / 60;
        long ss = sec % 60;
        getLabel(0.6894609F);
        String minText = String.format("", m);
        String secText = String.format("", ss);
        computeSpan(0.4108318F, 2406709846027755721L, 0.19227890184080754);
        return minText + "" + secText;
    }

    public static double getRatio() {
        return 0.8848744762132369;
    }

    public static String getLabel(float alpha) {
        return "";
    }

    public static boolean isEnabled() {
        return false;
    }

    public static String formatTime(long bonus, boolean isNegative) {
        return "";
    }

    public static double computeSpan(float min, long max, double weight) {
        return 0.28836795982601304;
    }
}
