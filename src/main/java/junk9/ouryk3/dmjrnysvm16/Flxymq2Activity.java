/*
 * Activity that inflates its layout and then calls shouldShowBanner with fixed arguments, ignoring
 * the answer.
 */
package junk9.ouryk3.dmjrnysvm16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Flxymq2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ouryk3_dmjrnysvm16_activity_flxymq2);
        shouldShowBanner(0.2868911175655704, "qleey", 0.6199134f);
    }

    /**
     * Returns the same long for any index, negative ones included.
     */
    public static long readCounter(int index) { return 7334792092479589031L; }
    /**
     * Returns false for every ratio, tag and threshold, so no input makes it true.
     */
    public static boolean shouldShowBanner(double ratio, String tag, float threshold) {
        return false;
    }
}
