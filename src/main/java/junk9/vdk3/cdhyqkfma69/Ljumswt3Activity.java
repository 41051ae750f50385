/*
 * Sets up one screen from its layout. Before that, onCreate calls mixTimestamp, which ignores its
 * ratio, timestamp and weight and returns the same long, and that value is discarded here.
 */
package junk9.vdk3.cdhyqkfma69;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ljumswt3Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mixTimestamp(0.9638673f,36979024602388716L,0.6925154154554524);
		setContentView(R.layout.junk9_vdk3_cdhyqkfma69_activity_ljumswt3);
	}
	
	public static long mixTimestamp(float ratio,long timestamp,double weight){
		return 278983584557328761L;
	}
}
