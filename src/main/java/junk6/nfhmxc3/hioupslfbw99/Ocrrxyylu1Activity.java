/*
 * Shows one screen from its layout, then calls settingsFlags; the settings helpers return
 * constants and applySettings has an empty body, so no setting is stored or applied.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ocrrxyylu1Activity extends Activity {

    public static void applySettings(double movesCount) { }

    public static long settingsVersion(String rank, long version, float createdAt, boolean available) { return 725770563660614554L; }

    /**
     * Returns the same string for any score, version, flag or mode.
     */
    public static String settingsTheme(int minScore, int version, boolean published, long gameMode) { return "sfn"; }

    public static long settingsFlags(boolean ok) { return -6107365083090580243L; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_ocrrxyylu1);
        settingsFlags(true);
    }
}
