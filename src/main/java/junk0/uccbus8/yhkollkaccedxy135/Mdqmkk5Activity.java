/*
 * Android screen that calls staleAfter with fixed arguments during onCreate, keeps no result, then
 * sets its layout; both static helpers return constants.
 */
package junk0.uccbus8.yhkollkaccedxy135;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mdqmkk5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        staleAfter(.1875962f, "oghqibaacf", -4428100497292652987L, 7048447260793342429L);
        setContentView(R.layout.junk0_uccbus8_yhkollkaccedxy135_activity_mdqmkk5);
    }
    public static long staleAfter(float z, String suffix, long bv, long ks2Ns){ return 2031638718289628748L; }
    /**
     * Result does not depend on any of the four arguments.
     */
    public static int countEntries(long wh, int innerCoords, int lowerOpts, float factor){ return 2073445582; }
}
