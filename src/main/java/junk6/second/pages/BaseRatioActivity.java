/*
 * Calls baseRatio during onCreate, ignores the returned constant, and then sets one fixed layout.
 * scoreDelta, mapRange and pickSeed each return a fixed number whatever is passed in, so callers
 * get identical results for any input.
 */
package junk6.second.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BaseRatioActivity extends Activity {
    public static double scoreDelta(String str, int i, String str2) {
        return 0.22341368609794288d;
    }

    public static float mapRange(String str, float f, double d, int i) {
        return 0.28747165f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRatio();
        setContentView(R.layout.junk6_kaiaku2_finimsgpof87_activity_okshhcudr1);
    }

    public static float baseRatio() {
        return 0.9238896f;
    }

    public static long pickSeed(int i, float f) {
        return -2790201949325249540L;
    }
}
