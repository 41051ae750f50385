/*
 * Exercises three static date helpers with calendars in the default time zone: same-day
 * comparison, today's bounds and a previous cycle's range.
 */
package app.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void sameDayComparesCalendarDatesNotHours() {
        Calendar morning = Calendar.getInstance();
        morning.set(2026, Calendar.MARCH, 5, 0, 1, 0);
        Calendar night = Calendar.getInstance();
        night.set(2026, Calendar.MARCH, 5, 23, 59, 0);
        Calendar nextDay = Calendar.getInstance();
        nextDay.set(2026, Calendar.MARCH, 6, 0, 0, 30);

        assertTrue(DateUtil.isSameDay(morning.getTimeInMillis(), night.getTimeInMillis()));
        // These two times are only 61 seconds apart yet fall on different dates, so the check
        // rests on the calendar date.
        assertFalse(DateUtil.isSameDay(night.getTimeInMillis(), nextDay.getTimeInMillis()));
    }

    @Test
    public void todayRangeCoversTheWholeDay() {
        long start = DateUtil.getTodayStart();
        long end = DateUtil.getTodayEnd();
        // 24 × 60 × 60 × 1000 − 1 = 86,399,999, so the end is the day's last millisecond,
        // inclusive.
        assertEquals(24L * 60 * 60 * 1000 - 1, end - start);
        assertTrue(start <= System.currentTimeMillis() && System.currentTimeMillis() <= end);
    }

    @Test
    public void cycleStartingOnTheFirstEndingYesterdayCoversOneMonth() {
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 15, 12, 0, 0);
        // From the fifteenth, a one-month cycle is expected to span the previous month's first to
        // last day, ending on the 28th of a 28-day February.
        long[] range = DateUtil.getRangeOfDayPrev(day.getTime(), 1, true);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(range[0]);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(range[1]);
        assertEquals(Calendar.FEBRUARY, start.get(Calendar.MONTH));
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.FEBRUARY, end.get(Calendar.MONTH));
        assertEquals(28, end.get(Calendar.DAY_OF_MONTH));
    }
}
