/*
 * Shows one screen from its layout after calling beehiveLabel; both label helpers return fixed
 * strings that do not depend on their arguments.
 */
package junk6.ncxio1.pvxmoksyqui138;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vtqfuiapi3Activity extends Activity {

    public static String beehiveLabel(int soilPH, double rainfallMm, boolean sunny) { return "jpwwermg"; }

    /**
     * Returns the same string for every id.
     */
    public static String hiveName(int id) { return "gbjmoxbdht"; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beehiveLabel(2030226971, 0.7263781758374875, false);
        setContentView(R.layout.junk6_ncxio1_pvxmoksyqui138_activity_vtqfuiapi3);
    }
}
