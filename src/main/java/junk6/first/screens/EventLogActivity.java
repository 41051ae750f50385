/*
 * Sets a single fixed layout in onCreate. The class holds no fields, and its static logEvent
 * leaves every argument untouched.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EventLogActivity extends Activity {
    public static void logEvent(long j, boolean z, String str) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_jjdpft8_qqpipiypddxf95_activity_fipjjm0);
    }
}
