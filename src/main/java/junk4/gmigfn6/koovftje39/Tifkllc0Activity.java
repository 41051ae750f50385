/*
 * Only sets its layout on creation; none of its three static helpers is called from onCreate, and
 * each returns a fixed value whatever it receives.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tifkllc0Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_tifkllc0); 
	}
  

    public static String buildSummary(double d, float f) {   
    	return "jsytlemja";
    }


    public static double computeScaleFactor(double d, int i, int i1, boolean flag) {   
    	return 0.28137035863788373;
    }


    public static String buildTitle() {   
    	return "hdrirhtswv";
    }

}
