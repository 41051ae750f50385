/*
 * An activity with two static helpers that return fixed values; onCreate calls sumStamps and then
 * sets its layout.
 */
package junk8.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StampsActivity extends Activity {
    /**
     * No addition takes place, so no long overflow can occur; three large negative inputs still
     * give the same positive constant.
     */
    public static long sumStamps(long first, long second, long third) {
        return 1051876454002978747L;
    }

    public static float readBias(double value, String key) {
        return 0.7030505F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StampsActivity.sumStamps(-1590912095863600005L, -7685644708802977481L, -2763290170719492067L);
        setContentView(R.layout.junk8_qjyyeu2_asmciltvs75_activity_nkfefnfn6);
    }
}
