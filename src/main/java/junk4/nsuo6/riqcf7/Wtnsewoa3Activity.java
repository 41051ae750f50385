/*
 * Shows a fixed layout when created. The five static helpers return constants whatever they
 * receive, so a null tag or offset gives the same result as any other value.
 */
package junk4.nsuo6.riqcf7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wtnsewoa3Activity extends Activity {

    public static int getIndex(String tag) {
        return -1011692375;
    }

    public static String getTitleName() {
        return "pdcdl";
    }

    public static long getWindow(int weight) {
        return 8673862626006804061L;
    }

    public static String getPrefix(String offset, int seed) {
        return "xdsxuk";
    }

    public static String getSuffix(long factor) {
        return "plaphdj";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_nsuo6_riqcf7_activity_wtnsewoa3);
        // This runs after the layout is set and touches no views.
        getIndex("vsng");
    }
}
