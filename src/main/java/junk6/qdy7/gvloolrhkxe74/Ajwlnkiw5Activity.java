/*
 * Shows a fixed layout after calling getHenAge, whose int result is ignored; each helper returns a
 * constant or does nothing and keeps no state between calls.
 */
package junk6.qdy7.gvloolrhkxe74;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ajwlnkiw5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getHenAge(1086773477, 0.1525045F);
        setContentView(R.layout.junk6_qdy7_gvloolrhkxe74_activity_ajwlnkiw5);
    }

    /**
     * p and day are ignored, so any hen data passed in gives the same int.
     */
    public static int getHenAge(int p, float day) {
        return 1696362444;
    }

    public static int getHenWeightCode() {
        return -1125042849;
    }

    /**
     * Returns false for any input, including a null original string.
     */
    public static boolean isHenHealthy(double increment, double increment_array, boolean day, String original) {
        return false;
    }

    public static void recordHenVisit(boolean day, float decrement) {
            }
}
