/*
 * Calls getToken, whose result is dropped, before inflating a fixed layout. getToken and getDelay
 * return constants, and applyConfig has an empty body, so no state is kept between calls.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xpjfpr0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getToken(0.45231727270675326);
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_xpjfpr0);
  }
  public static long getToken(double length){
 return -6371393759674687495L;
 }
  public static double getDelay(int id){
 return 0.8797682755333192;
 }
  public static void applyConfig(long index,String size,String mode,float quality){
 }
}
