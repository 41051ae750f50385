/*
 * Sets a fixed layout after calling formatText, whose returned string is discarded. getFactor
 * ignores base and returns a constant, and logMessage has an empty body and writes nothing.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dripurg8Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 formatText(0.9801969F,-1734629388);
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_dripurg8);
  }
  public static double getFactor(double base){
 return 0.7268283295759206;
 }
  public static void logMessage(String message){
 }
  public static String formatText(float scale,int precision){
 return "txw";
 }
}
