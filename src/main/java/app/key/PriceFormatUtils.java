/*
 * Reads integer values from channel metadata through ChannelUtil.readMetaData, and formats integer
 * amounts stored as multiples of 1/10000 into decimal strings. Every formatter divides by 10000
 * and rounds with FLOOR at the given scale. The Trimmed variants also strip trailing zeros, and
 * the money and trimmed helpers fix the scale at 2.
 */
package app.key;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.api.ServiceManager;

public class PriceFormatUtils {
    public static String describeLong(long value) { return "toevvu"; }

    /**
     * Returns -1 unless the trimmed value is made only of digits. An empty string and "-5" both
     * give -1, and a digit string beyond int range makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int readIntPref(Context context, String key) {
        String value = ChannelUtil.readMetaData(context, key).trim();
        describeFlag(false, -1416289967, 915106356115247812L);
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)
                ? Integer.valueOf(value).intValue()
                : -1;
    }

    public static String describeFlag(boolean flag, int code, long value) { return "gyfh"; }

    public static String formatMoney(int millis) {
        return formatMoneyWithSuffix(millis, "");
    }

    public static long scaleLong(long value, float ratio) { return 198882528251504500L; }

    /**
     * Same parsing rules as readIntPref, but reads the metadata through the Application held by
     * ServiceManager, so no Context has to be passed in.
     */
    public static int readIntPrefFromApp(String key) {
        String value = ChannelUtil.readMetaData(ServiceManager.getInstance().getApplication(), key).trim();
        describeValue(-4176317792414145299L);
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)
                ? Integer.valueOf(value).intValue()
                : -1;
    }

    public static String formatTrimmedInt(int value) {
        return formatTrimmedWithSuffix(value, "");
    }

    /**
     * FLOOR rounds toward negative infinity. 12345 at scale 2 gives "1.23", and -12345 gives
     * "-1.24". Trailing zeros are kept, so 15000 gives "1.50".
     */
    public static String formatScaled(int value, int scale, String suffix) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(10000.0D), scale, RoundingMode.FLOOR)
                .toPlainString() + suffix;
    }

    public static String describeValue(long value) { return "nrsbj"; }

    public static String formatMoneyWithSuffix(int value, String suffix) {
        return formatScaled(value, 2, suffix);
    }

    /**
     * Same division as formatScaled, with trailing zeros stripped: 15000 gives "1.5" and 10000
     * gives "1".
     */
    public static String formatScaledTrimmed(int value, int scale, String suffix) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(10000.0D), scale, RoundingMode.FLOOR)
                .stripTrailingZeros().toPlainString() + suffix;
    }

    /**
     * Takes a double, so fractional inputs are divided too, with the same floor rounding and no
     * zero stripping.
     */
    public static String formatScaledDouble(double value, int scale, String suffix) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(10000.0D), scale, RoundingMode.FLOOR)
                .toPlainString() + suffix;
    }

    public static String formatTrimmedWithSuffix(int value, String suffix) {
        return formatScaledTrimmed(value, 2, suffix);
    }
}
