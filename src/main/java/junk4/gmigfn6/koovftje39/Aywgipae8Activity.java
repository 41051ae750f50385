/*
 * Here the layout is set first and computeChecksum runs afterwards; since that call returns a
 * constant and has no side effect, the order makes no difference.
 */
package junk4.gmigfn6.koovftje39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aywgipae8Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
    setContentView(R.layout.junk4_gmigfn6_koovftje39_activity_aywgipae8); 
		computeChecksum(5105933711109073005L, "qwbc");
	}
  

    public static long computeNonce(String a, double b, String c, float f) {   
    	return -7105593599962785434L;
    }


    public static int computeChecksum(long l, String input) {   
    	return -1844816907;
    }

}
