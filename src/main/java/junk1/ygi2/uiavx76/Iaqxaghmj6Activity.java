/*
 * Activity that calls deriveOffset, discards the double it returns, then inflates its layout. Its
 * five static helpers hold no state and return constants, so callers get the same value for any
 * arguments.
 */
package junk1.ygi2.uiavx76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iaqxaghmj6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		 deriveOffset(  -371237506 ,   604913182 ,  619783324  ,0.1872240677631397     );

		 
        setContentView(R.layout.junk1_ygi2_uiavx76_activity_iaqxaghmj6);

    }


    		public static float sampleRate() {
		 return 0.42208004F;

	}

	

    		public static boolean isOpen() {
		 return true;

	}

	

    		public static int hashKey(String tag, boolean upsource, boolean music) {
		 return 1906860683;

	}

	

    		public static double deriveOffset(int retry, int limit, int timeout, double threshold) {
		 return 0.3725181616825427;

	}

	

    		/**
    		 * Returns the same string for any label, null included.
    		 */
    		public static String formatTag(String label) {
		 return "qkswod";

	}

}
