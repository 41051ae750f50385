package junk.fillers.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/**
 * Activity that does no more than inflate one layout in onCreate and keeps no fields; each static
 * helper either has an empty body or returns a fixed value without reading its arguments.
 */
public class AlarmActivity extends Activity {
    public static void playChime(float volume) {
    }

    public static void scheduleAlarm(float volume, int index, int count) {
    }

    public static int countDue(int index, double ratio, long id) {
        return -1194223341;
    }

    public static long nextReminderTime(boolean flag, float volume, double ratio) {
        return 6166867623299634192L;
    }

    public static double reminderRatio() {
        return 0.8465024590931648D;
    }

    /**
     * super.onCreate runs first, as Activity requires, then scheduleAlarm, whose empty body makes
     * no change, and then the layout is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduleAlarm(0.8215711F, 908709757, 31200505);

        setContentView(R.layout.junk9_xhcbh4_xvapedohhkqe45_activity_utoqp2);
    }
}
