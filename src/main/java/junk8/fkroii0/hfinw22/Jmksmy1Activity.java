/*
 * Calls getThreshold and drops its float before setting a fixed layout. The other static methods
 * are not called here.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jmksmy1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getThreshold(313547950);
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_jmksmy1);
  }
  public static double getMultiplier(double tolerance,boolean strict,float intensity,int mode){
 return 0.42898628229083646;
 }
  public static float getThreshold(int factor){
 return 0.27103788F;
 }
  public static int getLevel(double radius,String pattern,float scale){
 return -1809451802;
 }
  /**
   * Returns the same literal for any prefix, including null, since the argument is never read.
   */
  public static String getName(String prefix){
 return "ddj";
 }
}
