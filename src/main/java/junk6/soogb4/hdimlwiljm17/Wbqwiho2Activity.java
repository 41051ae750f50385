/*
 * Only sets a fixed layout on creation; getYardRatio is not called here and returns one double for
 * any inputs.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wbqwiho2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_wbqwiho2);
    }

    /**
     * day and p are ignored.
     */
    public static double getYardRatio(boolean day, double p) {
        return 0.26979816506807675;
    }
}
