/*
 * Shows one screen: onCreate calls buildPrefix and ignores the returned string, then sets the
 * layout. The helpers here take no account of their arguments; warmUp does nothing and the rest
 * return constants.
 */
package junk4.foejpg7.ldtsgqtjirc103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uuocdibv1Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		buildPrefix(-7217412265619150666L, true, -25896357, true);
    setContentView(R.layout.junk4_foejpg7_ldtsgqtjirc103_activity_uuocdibv1); 
	}
  

    public static String buildSuffix(double a, double b, String input) {   
    	return "ydbjs";
    }


    /**
     * Returns true even for a null input or a negative count.
     */
    public static boolean isVisible(boolean flag, int count, String input, float f) {   
    	return true;
    }


    public static void warmUp() {   
    	
    }


    public static long computeToken(float f, int i) {   
    	return 7059227455043591644L;
    }


    public static String buildPrefix(long l, boolean active, int i2, boolean flag) {   
    	return "usqq";
    }

}
