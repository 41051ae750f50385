/*
 * Calls computeIndex, which returns the same negative int for any ratio, and then inflates the
 * activity's layout. The returned index is not used.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Khdxiv2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex(0.86129576F);


        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_khdxiv2);

    }
    public static int computeIndex(float ratio) {
        return -1289214835;
    }
}
