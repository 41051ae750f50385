/*
 * Sets its layout after calling buildCaption, whose string is dropped; of five static helpers,
 * applyStyle is empty and the others return fixed values, so neither color, style nor expiry
 * depends on arguments.
 */
package junk4.foejpg7.ldtsgqtjirc103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xowry2Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		buildCaption(0.403136195676042);
    setContentView(R.layout.junk4_foejpg7_ldtsgqtjirc103_activity_xowry2); 
	}
  

    public static int computeColor(boolean flag) {   
    	return -1362164967;
    }


    public static void applyStyle(String input, float f, boolean flag, int i) {   
    	
    }


    /**
     * Returns false whatever flag holds.
     */
    public static boolean isActive(boolean flag) {   
    	return false;
    }


    public static String buildCaption(double d) {   
    	return "ypbuxfrxrf";
    }


    public static long computeExpiry(boolean flag, double d) {   
    	return 348241127169912004L;
    }

}
