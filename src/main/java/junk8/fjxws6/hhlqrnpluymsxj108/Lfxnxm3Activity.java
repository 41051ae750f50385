/*
 * Inflates a fixed layout on creation. The call to getWeight before it returns a constant that
 * onCreate discards, so it has no effect on the screen.
 */
package junk8.fjxws6.hhlqrnpluymsxj108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lfxnxm3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getWeight();
    setContentView(R.layout.junk8_fjxws6_hhlqrnpluymsxj108_activity_lfxnxm3);
  }
  public static double getWeight(){
 return 0.6385209294921521;
 }
  /**
   * Returns true whatever the state value.
   */
  public static boolean isReady(int state){
 return true;
 }
  public static long getCode(boolean strict){
 return 7806512109239279789L;
 }
}
