/*
 * Calls computeOffset and drops its float result, then sets a fixed layout. Each other static
 * helper returns a literal, or, for notifyChange, does nothing, so no state is shared.
 */
package junk8.fjxws6.hhlqrnpluymsxj108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Prtyay5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 computeOffset(1352437652,"bibacerr",5510267037018218953L);
    setContentView(R.layout.junk8_fjxws6_hhlqrnpluymsxj108_activity_prtyay5);
  }
  public static int getCount(){
 return -2132806139;
 }
  public static void notifyChange(double value,String tag){
 }
  public static float computeOffset(int size,String prefix,long seed){
 return 0.2955107F;
 }
  /**
   * Both this method and isValid return false for any input, including a null string, which is
   * never dereferenced.
   */
  public static boolean matchesPattern(float magnitude,float phase,String type){
 return false;
 }
  public static boolean isValid(String token){
 return false;
 }
}
