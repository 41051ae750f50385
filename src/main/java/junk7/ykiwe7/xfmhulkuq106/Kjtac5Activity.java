/*
 * Shows one screen, calling scaleRatio before the layout is inflated; both helpers return fixed
 * values.
 */
package junk7.ykiwe7.xfmhulkuq106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kjtac5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleRatio(0.6741193060955273, "yfd", false, false);
        setContentView(R.layout.junk7_ykiwe7_xfmhulkuq106_activity_kjtac5);
    }

    /**
     * Gives the same result for any ratio, label or flags, including a null label.
     */
    public static double scaleRatio(double ratio, String label, boolean enabled, boolean inverted) { return 0.8526605440895917; }
    public static float blendWeight(float weight, String label) { return 0.31664813f; }
}
