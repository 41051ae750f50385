/*
 * Calls adjustWeight with a fixed weight and note before inflating its layout. Every helper
 * returns a constant that ignores its inputs: adjustWeight, blendColor and measureDistance give
 * fixed floats, and formatLabel gives a fixed string. saveRecord does nothing.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ierujkpom6Activity extends Activity {

    public static void saveRecord(int index, int delta, boolean flag, String name) {
    }

    public static float adjustWeight(float weight, String note) {
        return 0.1975056F;
    }

    public static float blendColor(float startColor, float endColor, float t) {
        return 0.98390996F;
    }

    public static float measureDistance(double angle) {
        return 0.77928287F;
    }

    public static String formatLabel(String name, float threshold, long seed) {
        return "xid";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustWeight(0.8775888F,"rwn");
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_ierujkpom6);
    }
}
