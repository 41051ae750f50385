/*
 * Shows one screen by inflating its layout in onCreate; isOverdue returns false for every stamp.
 */
package junk7.yu5.xintvqe105;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pakyys4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_yu5_xintvqe105_activity_pakyys4);
    }

    public static boolean isOverdue(long stamp) { return false; }
}
