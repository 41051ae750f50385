/*
 * An Android screen that inflates its layout before calling a load-estimating helper; the helper
 * returns the same value for every count and ratio, so the call order does not affect the result.
 */
package junk8.jjecn8.esndquenc102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nocqwjx0Activity extends Activity {
    public static double estimateLoad(long count, double ratio) {
        return 0.47409821491232496;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_jjecn8_esndquenc102_activity_nocqwjx0);
        estimateLoad(1436893449479318543L, 0.5195963960383265);
    }
}
