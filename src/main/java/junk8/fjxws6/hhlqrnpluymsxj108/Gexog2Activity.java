/*
 * Shows a fixed layout on creation after calling applyScale, whose empty body changes nothing. The
 * other static helpers ignore their arguments and return constants.
 */
package junk8.fjxws6.hhlqrnpluymsxj108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gexog2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 applyScale(0.8259101767443582,0.09440917F);
    setContentView(R.layout.junk8_fjxws6_hhlqrnpluymsxj108_activity_gexog2);
  }
  /**
   * Always false, because neither bitmask nor flag is read.
   */
  public static boolean hasFlag(int bitmask,int flag){
 return false;
 }
  public static float getRatio(){
 return 0.05865079F;
 }
  public static void applyScale(double zoom,float offsetX){
 }
}
