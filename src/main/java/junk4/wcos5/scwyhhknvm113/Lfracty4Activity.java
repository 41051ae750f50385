/*
 * Presents one layout: onCreate calls readSize before inflating the layout. readOffset and
 * readSize return fixed long values, one positive and one negative. Both ignore every argument and
 * keep no state.
 */
package junk4.wcos5.scwyhhknvm113;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lfracty4Activity extends Activity {

    public static long readOffset(float f, int i) {
        return 6369138054861460296L;
    }

    public static long readSize(int i, boolean z, int i2) {
        return -4526552205586654172L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSize(-718131853, 
            true,
            1904303081);
        setContentView(R.layout.junk4_wcos5_scwyhhknvm113_activity_lfracty4);
    }
}
