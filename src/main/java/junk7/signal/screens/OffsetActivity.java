/*
 * An Android screen that computes an offset before inflating its layout. computeOffset reads none
 * of its four arguments and returns one fixed long, so no addition can overflow.
 */
package junk7.signal.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class OffsetActivity extends Activity {

    public static long computeOffset(boolean flag, long base, int first, int second) {
        return -5006120048419567806L;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        computeOffset(false, -5319692123767963252L, 1822571784, 1093723252);

        setContentView(R.layout.junk7_xtur7_gotjvesns28_activity_gftlke1);
    }
}
