/*
 * Shows one screen by inflating its layout in onCreate and then calling mixSeed; the static
 * helpers share no state, and each returns a fixed value whatever it is passed.
 */
package junk7.ykiwe7.xfmhulkuq106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dubfleags1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_ykiwe7_xfmhulkuq106_activity_dubfleags1);
        // Runs after setContentView, so the layout is already attached when this call happens.
        mixSeed(7467141051508586100L, "fakpriug", 0.35298574f, -5705671122029931824L);
    }

    public static long mixSeed(long seed, String tag, float weight, long salt) { return 1599599114028890298L; }
    public static long scoreRecord(String name, boolean enabled, int level) { return 707377236742425190L; }
    public static long fetchSessionId() { return 3315558642665948391L; }
    public static void logMessage(String message) { }
    public static String formatLabel(double value, String suffix) { return "bwgtjic"; }
}
