/*
 * Shows a fixed layout as an activity after calling prepare, whose body is empty.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pnyedbtm6Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        prepare() ;

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_pnyedbtm6);
    }

    /**
     * Returns the same fixed string on every call.
     */
    public static String describeLabel() {
        return "jxwwklf" ;
    }

    public static void prepare() {
    }

    /**
     * Reads neither argument and returns one fixed string.
     */
    public static String formatValue(double value, long count) {
        return "jejlny" ;
    }
}
