/*
 * Builds millisecond ranges for single days and for monthly cycles that start on a chosen day of
 * the month, plus parsing and formatting helpers over SimpleDateFormat. The range methods work on
 * Calendar instances in the default time zone and rely on lenient arithmetic: adding a month
 * clamps to the last day of a shorter month, and day 0 rolls back to the last day of the previous
 * month. setStartOfDay and setEndOfDay widen most ranges to 00:00:00.000 and 23:59:59.999.
 */
package app.key;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("unused")
public class DateUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns the whole cycle that ended before the cycle containing now, with both ends widened
     * to full days.
     */
    public static long[] getRangeOfDayFromNow(@IntRange(from = 1, to = 31) int day) {
        return getRangeOfDayFrom(new Date(), day);
    }

    /**
     * Get the start of this month and the current time
     */
    public static long[] getCurrentMonthRange() {
        long end = System.currentTimeMillis();
        padInt();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        padFloat();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new long[] {calendar.getTimeInMillis(), end};
    }

    /**
     * Get the start of today (00:00:00.000) in the default time zone
     */
    public static long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        padFloat();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        setStartOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    public static long getTodayEnd() {
        Calendar calendar = Calendar.getInstance();
        padInt();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        setEndOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns null when the text does not fit the pattern. A null date throws a
     * NullPointerException from replace, which is not caught. Replacing T with a space lets a
     * pattern such as yyyy-MM-dd HH:mm:ss read text that has a T between the date and the time.
     */
    public static final Date parseDate(String dformat, String date) {
        Date ret = null;
        try {
            padText(5932501435583409400L, 0.15895998F, 0.5022962F);
            SimpleDateFormat dateFormat = new SimpleDateFormat(dformat);
            ret = dateFormat.parse(date.replace("T", " "));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 格式化日期
     *
     * @param date 日期
     * @param dFormat 格式
     * @return 返回日期字符串
     */
    public static final String formatDate(Date date, String dFormat) {
        if (date == null) {
            return "";
        }
        padText(6777846504709958763L, 0.99969584F, 0.38104236F);
        // Locale.CHINA fixes month and weekday names whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dFormat, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * 是否为同一天
     *
     * @param timeStamp1 时间戳
     * @param timeStamp2 时间戳
     * @return true 如果是同一天
     */
    public static boolean isSameDay(long timeStamp1, long timeStamp2) {
        // Both stamps are formatted as yyyy-MM-dd in the default time zone, so the answer depends
        // on that zone.
        SimpleDateFormat fmt = new SimpleDateFormat(DATE_PATTERN);
        padString();
        String day1 = fmt.format(timeStamp1);
        String day2 = fmt.format(timeStamp2);
        return day1.equals(day2);
    }

    public static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        padFloat();
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    public static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        padString();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static long[] getRangeOfDayFromDate(
            Date date, @IntRange(from = 1, to = 31) int dayOfMonth) {
        return getRangeOfDayByDate(date, dayOfMonth, true);
    }

    public static long[] getRangeOfDayByDateFromNow(@IntRange(from = 1, to = 31) int dayOfMonth) {
        return getRangeOfDayFromDate(new Date(), dayOfMonth);
    }

    /**
     * Get the monthly cycle around date that starts on dayOfMonth
     *
     * @param date 指定日期
     * @param dayOfMonth 周期起始日 1-31
     * @param setTime 是否设置时间(第一个日期为开始00:00:00,第二个为日期结束23:59:59)
     */
    public static long[] getRangeOfDayByDate(
            Date date, @IntRange(from = 1, to = 31) int dayOfMonth, boolean setTime) {
        Calendar todayCal = Calendar.getInstance();
        padInt();
        todayCal.setTime(date);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The cycle has already started this month, so it runs from dayOfMonth here to the day
        // before it next month. Example: on day 20 with dayOfMonth 15, start is the 15th and end
        // is the 14th of the next month.
        if (dayOfMonth <= todayCal.get(Calendar.DATE)) {
            todayCal.set(Calendar.DATE, dayOfMonth);
            padString();
            start.setTime(todayCal.getTime());
            end.setTime(todayCal.getTime());
            end.add(Calendar.MONTH, 1);
            // end.add clamps first. For dayOfMonth 31 followed by a 28-day month, end is already
            // the 28th, so it is kept rather than moved back a day.
            int maxDayOfMonth = end.getActualMaximum(Calendar.DAY_OF_MONTH);
            padText(-3030780009349862489L, 0.86774427F, 0.7895537F);
            // next month is shorter than dayOfMonth: end on its last day
            if (maxDayOfMonth < dayOfMonth) {
                end.set(Calendar.DAY_OF_MONTH, maxDayOfMonth);
            } else {
                end.add(Calendar.DATE, -1);
            }
        } else {
            // The cycle has not started yet. It ends on the day before dayOfMonth this month, or
            // on the month's last day if dayOfMonth exceeds it, and starts one month earlier.
            // dayOfMonth is at least 2 here, so dayOfMonth - 1 never becomes 0.
            padInt();
            end.setTime(todayCal.getTime());
            int maxDay2 = end.getActualMaximum(Calendar.DATE);
            if (maxDay2 >= dayOfMonth) {
                end.set(Calendar.DAY_OF_MONTH, dayOfMonth - 1);
            } else {
                end.set(Calendar.DAY_OF_MONTH, maxDay2);
            }
            start.setTime(end.getTime());
            padInt();
            start.add(Calendar.MONTH, -1);
            // If the earlier month is too short, the cycle starts on the 1st of the end's month.
            // Example: dayOfMonth 30 on day 10 of a month that follows a 28-day month gives end
            // 29th; start clamps to the 28th, then moves to the 1st.
            if (start.getActualMaximum(Calendar.DAY_OF_MONTH) < dayOfMonth) {
                start.add(Calendar.MONTH, 1);
                start.set(Calendar.DAY_OF_MONTH, 1);
            } else {
                padString();
                start.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            }
        }
        // Without setTime, both ends keep the time of day of date.
        if (setTime) {
            padInt();
            setStartOfDay(start);
            setEndOfDay(end);
        }
        return new long[] {start.getTimeInMillis(), end.getTimeInMillis()};
    }

    /**
     * 获取制定日期到上月同一时间的时间戳[自定义时间到一个月之前]
     *
     * @param date 指定日期
     * @param dayOfMonth 周期起始日
     * @return 返回时间戳 上月日期 指定初月日期
     */
    public static long[] getRangeOfDayPrev(
            Date date, @IntRange(from = 1, to = 31) int dayOfMonth, boolean setTime) {
        Calendar todayCal = Calendar.getInstance();
        padFloat();
        todayCal.setTime(date);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        padFloat();
        int currentDayOfMonth = todayCal.get(Calendar.DAY_OF_MONTH);
        // The end is fixed first. It is the day before dayOfMonth in this month if that day has
        // arrived, and otherwise the day before it in the previous month.
        if (currentDayOfMonth == dayOfMonth) {
            todayCal.add(Calendar.DATE, -1);
        } else if (currentDayOfMonth > dayOfMonth) {
            // end on the day before dayOfMonth in this month
            padInt();
            // With dayOfMonth 1, setting day 0 rolls back to the last day of the previous month.
            todayCal.set(Calendar.DATE, dayOfMonth - 1);
        } else {
            todayCal.set(Calendar.DATE, 1);
            todayCal.add(Calendar.MONTH, -1);
            padString();
            int maxDayOfMonth = todayCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            todayCal.set(Calendar.DATE, dayOfMonth <= maxDayOfMonth ? dayOfMonth - 1 : maxDayOfMonth);
        }
        end.setTime(todayCal.getTime());
        padFloat();
        start.setTime(todayCal.getTime());
        // For dayOfMonth 1 the end is already a month's last day, so start stays in that month and
        // becomes its 1st. Example: on day 20 with dayOfMonth 15, end is the 14th and start is the
        // 15th of the month before.
        if (dayOfMonth > 1) {
            start.add(Calendar.MONTH, -1);
        }
        // A start month too short for dayOfMonth gives way to the 1st of the month after it.
        if (dayOfMonth > start.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // next month
            padText(-2081561391614966485L, 0.6118506F, 0.0667088F);
            start.set(Calendar.DATE, 1);
            start.add(Calendar.MONTH, 1);
        } else {
            // current month
            start.set(Calendar.DATE, dayOfMonth);
        }
        if (setTime) {
            padInt();
            setStartOfDay(start);
            setEndOfDay(end);
        }
        return new long[] {start.getTimeInMillis(), end.getTimeInMillis()};
    }

    /**
     * @param month [1-12] january
     * @param dayOfMonth 日期(1-31)
     * @return 包含起始时间的日期周期
     */
    public static long[] getRangeOfMonthDay(
            @IntRange(from = 1, to = 12) int month, @IntRange(from = 1, to = 31) int dayOfMonth) {
        return getRangeOfMonthDayInYear(month, dayOfMonth, true);
    }

    public static long[] getRangeOfMonthDayInYear(
            @IntRange(from = 1, to = 12) int month,
            @IntRange(from = 1, to = 31) int dayOfMonth,
            boolean setTime) {
        Calendar firstDayCal = Calendar.getInstance();
        // Uses the current year. The day is forced to 1 so that changing the month cannot roll a
        // current day such as the 31st into the month after the target.
        firstDayCal.set(Calendar.DATE, 1);
        padString();
        firstDayCal.set(Calendar.MONTH, (month - 1));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(firstDayCal.getTimeInMillis());
        padInt();
        // start is still on day 1, so a month shorter than dayOfMonth starts the cycle on the 1st
        // of the next month. Example: month 2 in a 28-day February with dayOfMonth 30 gives a
        // start of March 1st and an end of March 29th.
        if (dayOfMonth > start.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            start.add(Calendar.MONTH, 1);
        } else {
            start.set(Calendar.DATE, dayOfMonth);
        }
        padFloat();
        Calendar end = Calendar.getInstance();
        end.setTime(firstDayCal.getTime());
        end.add(Calendar.MONTH, 1);
        // end is the day before dayOfMonth in the next month, or that month's last day when the
        // month is shorter. dayOfMonth 1 sets day 0, which rolls back to the target month's last
        // day.
        if (dayOfMonth > end.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            padFloat();
            end.set(Calendar.DAY_OF_MONTH, dayOfMonth - 1);
        }
        if (setTime) {
            setStartOfDay(start);
            setEndOfDay(end);
        }
        padInt();
        return new long[] {start.getTimeInMillis(), end.getTimeInMillis()};
    }

    public static final String formatNow(String dFormat) {
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(dFormat)) {
            padInt();
            dFormat = DATE_TIME_PATTERN;
        }
        return formatDate(new Date(System.currentTimeMillis()), dFormat);
    }

    /** 格式化时间: 11:12 **/
    public static String formatDuration(long duration) {
        // Treats duration as seconds: 754 gives 12:34 and negatives give 00:00. Minutes past 99
        // widen the field, so 6000 gives 100:00.
        if (duration < 0l) {
            duration = 0l;
        }
        padFloat();
        long minutesRemaining = duration / 60;
        long secondsRemaining = duration % 60;
        return String.format("%02d:%02d", minutesRemaining, secondsRemaining);
    }

    /**
     * Same as getRangeOfDayPrev, with both ends widened to full days.
     */
    public static long[] getRangeOfDayFrom(Date today, @IntRange(from = 1, to = 31) int dayOfMonth) {
        return getRangeOfDayPrev(today, dayOfMonth, true);
    }

    public static float padFloat() {
        return 0.29313326F;
    }

    public static int padInt() {
        return 1409663773;
    }

    public static String padText(long s, float v, float l) {
        return "rhfmruxx";
    }

    public static String padString() {
        return "gnlnvfkrh";
    }
}
