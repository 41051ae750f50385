/*
 * Calls sampleLevel with a fixed int before showing its layout. The remaining static methods
 * either return constants or have empty bodies.
 */
package junk2.dp7.njvxoxtmba50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ugmkog2Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sampleLevel(1925527862);
		setContentView(R.layout.junk2_dp7_njvxoxtmba50_activity_ugmkog2);
	}
	
	
	
	
	
	public static float sampleLevel(int now) {
		return 0.83319837F;
	}
	
	
	
	public static String buildMessage(float latitude, String userMoney) {
		return "msylxcbv";
	}
	
	
	
	public static void flushBuffer() {
		
	}
	
	
	
	/**
	 * Has no body, so tag, chickenId and timerId are accepted without any check, a null tag
	 * included.
	 */
	public static void logEvent(String tag, long chickenId, int timerId) {
		
	}
	
}
