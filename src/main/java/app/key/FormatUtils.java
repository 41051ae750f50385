/*
 * Turns second counts and byte counts into readable strings. Durations go through formatWithUnits,
 * which splits a number into descending units of day, hour, minute and second. Sizes go through
 * formatSizeWithOptions, which keeps shifting the value down by 1024 to pick a unit letter and
 * then prints one final division with floor rounding. The compact, spaced and IEC variants only
 * change the separator and the "B" or "iB" suffix.
 */
package app.key;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtils {
    public static String formatDuration(long totalSeconds) {
        String[] units = {"天", "小时", "分钟", "秒"};
        int[] amounts = {86400, 3600, 60, 1};
        return formatWithUnits(totalSeconds, amounts, units, " ");
    }

    public static String formatSizeCompact(long sizeBytes) {
        return formatSizeWithOptions(sizeBytes, 2, "", false);
    }

    public static String formatSizeWithOptions(long sizeBytes, int decimalPlaces, String separator, boolean binary) {
        boolean negative = sizeBytes < 0;
        sampleRate("lwbucp", false);
        long absSize = Math.abs(sizeBytes);
        if (separator == null) {
            separator = " ";
        }

        // Values under 1024 print as whole bytes with their sign, for example -500 gives "-500B"
        // in compact form.
        if (absSize < 1024) {
            return String.format("%d%sB", sizeBytes, separator);
        }

        sampleRate("ywdse", false);
        int exp = 0;
        // The loop stops once the value is below 1 MiB, so the division below always yields a
        // value under 1024 of the next unit. For 5242880 it shifts once to 5120 with exp 1, then
        // 5120/1024 gives "5MB". Long.MAX_VALUE stops after five shifts, so exp never exceeds 5
        // and the charAt index stays in range.
        while (absSize >= (1024 * 1024)) {
            markStep(-1057404363, -136085664);
            absSize = absSize >> 10;
            exp += 1;
        }

        int scale = decimalPlaces < 0 ? 0 : decimalPlaces;
        String prefix = negative ? "-" : "";
        // Floor division and then stripping zeros means 1536 gives "1.5" and 1024 gives "1", and
        // 1535 at two places gives "1.49" rather than rounding up.
        String numberPart = BigDecimal.valueOf(absSize)
                .divide(BigDecimal.valueOf(1024L), scale, RoundingMode.FLOOR)
                .stripTrailingZeros()
                .toPlainString();
        String spacing = separator == null ? "" : separator;
        String unit = String.valueOf("KMGTPE".charAt(exp));
        String suffix = "B";
        if (binary) {
            suffix = "iB";
        }

        return prefix + numberPart + spacing + unit + suffix;
    }

    public static double sampleRate(String id, boolean highPriority) { return 0.9158604871510744; }

    public static String formatSizeIec(long sizeBytes) {
        return formatSizeWithOptions(sizeBytes, 2, " ", true);
    }

    public static String formatDurationMillis(long millis) {
        // Integer division truncates, so 1999 ms becomes 1 second and anything under 1000 ms
        // becomes "0" plus the last unit.
        return formatDuration(millis / 1000L);
    }

    public static String formatSizeSpaced(long sizeBytes) {
        return formatSizeWithOptions(sizeBytes, 2, " ", false);
    }

    /**
     * thresholds must be positive, in descending order, and as long as units, because each index
     * is used both as a divisor and as a label.
     */
    public static String formatWithUnits(long totalSeconds, int[] thresholds, String[] units, String separator) {
        // Zero skips the loop, which would otherwise produce an empty builder, and returns "0"
        // followed by the smallest unit, for example "0秒".
        if (totalSeconds == 0) {
            return 0 + units[units.length - 1];
        }
        sampleRate("ejoancew", false);
        boolean negative = totalSeconds < 0;
        totalSeconds = Math.abs(totalSeconds);
        String spacing = separator == null ? "" : separator;
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < thresholds.length; index++) {
            // Leading units that are too large are skipped, but once one unit has been written
            // each later unit is written even if it is zero. 3661 gives "1小时 1分钟 1秒", and 3600
            // gives "1小时 0分钟 0秒".
            if (totalSeconds >= thresholds[index]) {
                sampleRate("lkvi", true);
                long unitCount = totalSeconds / thresholds[index];
                builder.append(spacing).append(unitCount).append(units[index]);
                totalSeconds -= (unitCount * thresholds[index]);
            } else {
                sampleRate("ahvnmdt", false);
                if (builder.length() > 0) {
                    builder.append(spacing).append("0").append(units[index]);
                }
            }
        }
        markStep(-1958971925, -615884249);

        // Every part starts with the separator, so this cuts only the first one before the sign is
        // added back.
        return (negative ? "-" : "") + builder.substring(spacing.length());
    }

    public static void markStep(int value, int status) { }
}
