/*
 * Activity that calls checkLabel with a label and count before inflating its layout; checkLabel
 * gives false for any input, and fixedRatio returns a constant float.
 */
package junk8.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerFourActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLabel("eyersfdvhx", 1467256104);
        setContentView(R.layout.junk8_cf2_cyrkjacjavgyj94_activity_kubafyyat4);
    }
    public static boolean checkLabel(String label, int count) {
        return false;
    }
    public static float fixedRatio() {
        return 0.12134045F;
    }
}
