/*
 * Calls recordEvent and then inflates its layout. recordEvent has an empty body and buildPath
 * returns a fixed string, so neither one stores or builds anything.
 */
package junk7.srnbur7.nggattvqwqe58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fbgfypi4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordEvent(-1353652959,0.2474764123974127,"tqfknhamb",false);
        setContentView(R.layout.junk7_srnbur7_nggattvqwqe58_activity_fbgfypi4);
    }
    public static String buildPath(String dateScore,double persistence){
        return "ogpuokq";
    }
    /**
     * Nothing is recorded or stored, whatever the arguments are.
     */
    public static void recordEvent(int score,double analyticid,String ipLongitude,boolean ipLatitude){}
}
