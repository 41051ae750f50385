/*
 * Calls blendValue with three strings and a seed before setting its layout. blendValue reads none
 * of them and returns the same float each time, so null arguments raise no exception.
 */
package junk4.hcpjh4.hycuseagjmck64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Koxgdw0Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendValue("eepf", "tthibbvlg", "leentmolc", -583076100);
        setContentView(R.layout.junk4_hcpjh4_hycuseagjmck64_activity_koxgdw0);
    }


    public static float blendValue(String mode, String tag, String tag2, int seed) {
        return 0.6822216f;
    }
}
