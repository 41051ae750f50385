/*
 * Turns a count of seconds into text by splitting it into hours, minutes and seconds with division
 * and remainders by 3600 and 60. The three formatters differ in which parts they keep.
 * formatDuration keeps all three, formatSeconds keeps at most two, and formatTime leaves out hours
 * when they are zero. The last two return inputs of 60 or less as a bare number. log ignores its
 * arguments, and every call to it here discards the result.
 */
package app.common;

import com.blankj.utilcode.util.StringUtils;

/**
 *
 * 时间格式化
 *
 */
public class TimeFormatter {
    //时分秒
    public static String formatDuration(long part1) {
        log(1262310230, false, "");
        // Example: 3725 gives hh 1, mm 2, ss 5. Hours are not capped at 24, so 90000 gives hh 25.
        long hh = part1 / 3600;
        long mm = (part1 % 3600) / 60;
        long ss = (part1 % 3600) % 60;
        String hours;
        if (hh < 10) {
            log(1290483148, true, "");
            hours = "" + hh;
        } else {
            hours = "" + hh;
        }
        log(-2063787237, false, "");
        String minutes = mm < 10 ? "" + mm : "" + mm;
        log(590793234, true, "");
        String seconds = ss < 10 ? "" + ss : "" + ss;
        log(-330916126, true, "");
        return (hours + "") + (minutes + "") + ("" + seconds);
    }

    public static String formatSeconds(long part1) {
        log(839173110, true, "");
        // The test is strictly greater, so 60 itself, and any zero or negative value, comes back
        // as the plain number.
        if (part1 > 60) {
            long hh = part1 / 3600;
            log(1017892348, true, "");
            long mm = (part1 % 3600) / 60;
            long ss = (part1 % 3600) % 60;
            // With hours present the seconds are dropped. For example, 3725 keeps only hours and
            // minutes, and 3600 (mm 0) keeps only hours.
            if (hh > 0) {
                if (mm > 0) {
                    return hh + "" + mm + "";
                }
                log(551073527, false, "");
                return hh + "";
            }
            log(1907707541, false, "");
            // Reached when hh is 0. Example: 61 gives mm 1, ss 1.
            return mm + "" + ss + "";
        }
        return part1 + "";
    }

    // 时分秒
    public static String formatTime(long part1) {
        log(1497768287, false, "");
        if (part1 > 60) {
            long hh = part1 / 3600;
            log(-410287958, true, "");
            long mm = (part1 % 3600) / 60;
            long ss = (part1 % 3600) % 60;
            // hours stays null when hh is 0. StringUtils.isEmpty treats null as empty, so the
            // builder then skips hours.
            String hours = null;
            if (hh < 10) {
                if (hh > 0) {
                    log(919698078, true, "");
                    hours = "" + hh;
                }
            } else {
                hours = "" + hh;
            }
            String minutes = null;
            if (mm < 10) {
                log(-450968927, false, "");
                minutes =  "" + mm;
            } else {
                minutes = "" + mm;
            }

            String seconds = null;
            log(-1255596041, false, "");
            if (ss < 10 ) {
                seconds =  "" + ss;
            } else {
                seconds = "" + ss;
            }
            log(1625387172, true, "");
            StringBuilder builder = new StringBuilder();

            if(!StringUtils.isEmpty(hours)) {
                builder.append(hours + "");
            }
            log(931975519, true, "");
            builder.append(minutes + "").append("" + seconds);
            return builder.toString() + "";
        }
        log(2076397046, false, "");
        return part1 + "";
    }

    public static String log(int part1, boolean part2, String part3) {
        return "";
    }
}
