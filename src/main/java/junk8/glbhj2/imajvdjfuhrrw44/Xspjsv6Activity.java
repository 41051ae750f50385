/*
 * Only inflates a fixed layout on creation and calls none of its static helpers.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xspjsv6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_xspjsv6);
  }
  public static long getStart(int size,boolean visible){
 return 4984658714708229613L;
 }
  /**
   * The getters return constants without reading parameters, and reset has an empty body, so
   * calling them in any order gives the same outcome.
   */
  public static int getEnd(long tag,boolean active,String mode,int code){
 return -937164538;
 }
  public static void reset(){
 }
  public static double getMargin(){
 return 0.759108755938289;
 }
  public static boolean isFull(boolean strict){
 return false;
 }
}
