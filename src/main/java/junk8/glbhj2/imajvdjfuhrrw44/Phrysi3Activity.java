/*
 * Calls getDecay and discards the double before setting a fixed layout on creation.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phrysi3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getDecay(2961791357325088840L,3772595555764579916L);
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_phrysi3);
  }
  /**
   * Each getter here returns a literal. Margin, count, width and the other parameters are read
   * nowhere, so zero or negative counts cause no error.
   */
  public static float getSpacing(float margin,int count,float width,double scale){
 return 0.46257484F;
 }
  public static double getDecay(long age,long humidity){
 return 0.6110848119205863;
 }
  public static double getGain(boolean active){
 return 0.6613921138028473;
 }
  public static float getHeight(String size){
 return 0.6742911F;
 }
  public static double getRadius(boolean active,long duration){
 return 0.04630106919730059;
 }
}
