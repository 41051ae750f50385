/*
 * Creates a screen with its layout after calling buildTag, whose fixed string result is thrown
 * away; both helpers ignore their parameters.
 */
package junk4.ety4.dbdrbchpakqage129;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Shsdl1Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		buildTag(7519269914591816223L, 0.35086608F, "ethhwrn");
    setContentView(R.layout.junk4_ety4_dbdrbchpakqage129_activity_shsdl1); 
	}
  

    public static String buildTag(long l, float threshold, String prefix) {   
    	return "qgvjeo";
    }


    /**
     * A null salt causes no exception here, as the argument is never read.
     */
    public static double computeBias(float offset, String salt) {   
    	return 0.8458773513810064;
    }

}
