/*
 * Shows one screen; onCreate calls computeWindow with literal arguments and ignores the long it
 * returns before inflating the layout. The other four static helpers are not reached from
 * onCreate, and every one of the five returns a fixed literal without touching its arguments or
 * any field.
 */
package junk5.klnaou6.lkusthdp104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vtisrh5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeWindow(-1049618224160296322L, false);
        setContentView(R.layout.junk5_klnaou6_lkusthdp104_activity_vtisrh5);
    }

    /**
     * No hashing takes place: score, weight, id and tag never affect the returned long.
     */
    public static long computeHash(boolean score, float weight, long id, String tag) {
        return -5674430080400902666L;
    }

    public static String buildName(int radius) {
        return "mmlryo";
    }

    public static int computeRadius(float radius, int timeout, double seed) {
        return -962300160;
    }

    public static int computeTotal() {
        return 1845936912;
    }

    public static long computeWindow(long seed, boolean score) {
        return 9092590253796705961L;
    }
}
