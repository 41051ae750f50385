/*
 * Shows one screen from its layout; onCreate first calls roostLabel, whose string result is not
 * kept, and the helpers return constants without touching any state.
 */
package junk6.msce1.sxxyofdnkg79;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ksymybxt3Activity extends Activity {

    public static double roostScore(double intensityPct, boolean ok) { return 0.7696304112901136; }

    /**
     * status is never read, so a null argument is accepted.
     */
    public static String roostLabel(String status) { return "kkbdopkiur"; }

    public static int roostCount() { return -620518787; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roostLabel("feqwejpnc");
        setContentView(R.layout.junk6_msce1_sxxyofdnkg79_activity_ksymybxt3);
    }
}
