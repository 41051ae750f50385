/*
 * Activity that calls checkValues with fixed numbers before inflating its layout; checkValues
 * yields false for every input and acceptValues has an empty body.
 */
package junk8.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerFiveActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkValues(0.026776332989705942, 882212017, 0.26547366F, 0.7245445422440426);
        setContentView(R.layout.junk8_brt5_byfjntof134_activity_jlmam5);
    }
    public static boolean checkValues(double weight, int count, float ratio, double otherWeight) {
        // No argument is read, so even NaN weights give false.
        return false;
    }
    public static void acceptValues(String label, int count, float ratio, long seed) {
    }
}
