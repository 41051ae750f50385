/*
 * Sets a fixed layout after calling getSuffix, whose string result is discarded. getDuration
 * returns one long constant whether active is true or false.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lkhftnti4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getSuffix(0.47390999037229653);
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_lkhftnti4);
  }
  public static long getDuration(boolean active){
 return -6151506251666872045L;
 }
  public static String getSuffix(double scale){
 return "kgm";
 }
}
