/*
 * Android screen that sets its layout and then calls applyBand, whose body is empty, so onCreate
 * changes nothing beyond the layout. The other three static helpers return constants.
 */
package junk0.ua5.ewqsyafejc132;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xrhojived2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_ua5_ewqsyafejc132_activity_xrhojived2);
        applyBand(-1705079771, .3949400712223853d);
    }
    public static float presetGain(){ return .645424f; }
    public static void applyBand(int cy, double y){ }
    public static long bandOffset(boolean x, String actor, String year){ return -2896744710584281359L; }
    /**
     * None of the four arguments affect the result.
     */
    public static int selectPreset(long openTime, String path, long utcTs, int raw){ return -169016857; }
}
