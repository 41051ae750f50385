/*
 * Sets a fixed layout in onCreate after calling getLabel, whose returned string is dropped. Both
 * static helpers return a literal string and read none of their parameters.
 */
package junk8.fjxws6.hhlqrnpluymsxj108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kajlxa0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getLabel(0.134835811405021);
    setContentView(R.layout.junk8_fjxws6_hhlqrnpluymsxj108_activity_kajlxa0);
  }
  public static String getTitle(int len,double weight,int seed){
 return "ktdawobxfl";
 }
  public static String getLabel(double prob){
 return "cspllsfs";
 }
}
