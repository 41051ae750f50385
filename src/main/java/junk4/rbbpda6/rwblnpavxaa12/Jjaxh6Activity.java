/*
 * Shows one screen: onCreate calls floatForLongFlags before inflating the layout. That helper
 * returns a fixed float regardless of its arguments, and the result is not kept, so the call does
 * not change what is shown.
 */
package junk4.rbbpda6.rwblnpavxaa12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jjaxh6Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        floatForLongFlags(-7421348738912114481l, false, true);
        setContentView(R.layout.junk4_rbbpda6_rwblnpavxaa12_activity_jjaxh6);
    }


    public static float floatForLongFlags(long first, boolean second, boolean third) {
        return 0.19800389f;
    }

}
