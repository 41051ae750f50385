/*
 * Calls scheduleTask, whose body is empty, before setting one fixed layout. nominalRatio,
 * fixedCount, computeDeadline and fixedName each return a constant, with computeDeadline ignoring
 * its flags and count, and no state is shared among them.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScheduleActivity extends Activity {
    public static double nominalRatio() {
        return 0.8732883503730189d;
    }

    public static int fixedCount() {
        return 295285108;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduleTask(0.8610301634230353d, -74382517, 197291208771932101L);
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_dntuntda8);
    }

    public static long computeDeadline(boolean z, boolean z2, int i) {
        return 9162519725873500838L;
    }

    public static String fixedName() {
        return "qowqmaxb";
    }

    public static void scheduleTask(double d, int i, long j) {
    }
}
