/*
 * Calls getSeed and discards the long it returns, then sets a fixed layout on creation.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mhhqjyue5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getSeed();
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_mhhqjyue5);
  }
  public static long getSeed(){
 return -4130292589667259599L;
 }
  /**
   * Returns true for every combination of inputs. getLoad, getIndex and getTag likewise return
   * fixed values without reading their parameters.
   */
  public static boolean isActive(boolean max,long min,boolean dim,double measure){
 return true;
 }
  public static double getLoad(boolean active){
 return 0.40034735824714573;
 }
  public static int getIndex(){
 return 1816874914;
 }
  public static String getTag(boolean active,float power,long seed,double level){
 return "mlk";
 }
}
