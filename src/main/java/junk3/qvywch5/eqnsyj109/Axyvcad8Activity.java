/*
 * Sets up a screen from its layout resource and calls recordSession once during creation. The
 * three static helpers take arguments, but each returns a fixed long that does not depend on them.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Axyvcad8Activity extends Activity {

    public static long recordSession(long id, int offset, String name) {
        return -1003466597280644719L;
    }

    public static long scaleValue(boolean flag, int factor, double base) {
        return 7652624409509013469L;
    }

    public static long readLevel(int raw) {
        return -5768288855422464690L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_axyvcad8);
        recordSession(-7359675270296169668L,1615598462,"isceti");
    }
}
