/*
 * Calls isEnabled, which returns true and is discarded, then inflates a fixed layout. getLimit
 * returns one constant double for any depth, frequency, radius or type.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ilpwarxl6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 isEnabled();
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_ilpwarxl6);
  }
  public static double getLimit(float depth,long frequency,float radius,String type){
 return 0.3718840937957071;
 }
  public static boolean isEnabled(){
 return true;
 }
}
