/*
 * Sets its layout, then calls buildHeader and drops the string; that call cannot touch the views,
 * as it only returns a constant.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cfxar5Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_cfxar5); 
		buildHeader(0.3863879859424749, "nifokisnw", false);
	}
  

    public static String buildHeader(double d, String a, boolean flag) {   
    	return "iukwjh";
    }


    /**
     * Returns one fixed string; label, label2 and num are ignored.
     */
    public static String buildFooter(boolean flag, String label, String label2, int num) {   
    	return "kyfilcgn";
    }

}
