/*
 * Calls isDisabled, which returns false and is discarded, before setting a fixed layout.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kfkgvttj5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 isDisabled();
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_kfkgvttj5);
  }
  /**
   * This method and isKnown return true for any input, while getAlpha and getCapacity return
   * constants. None of them reads a parameter or field.
   */
  public static boolean isEnabledFor(boolean status,String state,int type){
 return true;
 }
  public static float getAlpha(){
 return 0.23273665F;
 }
  public static int getCapacity(int level,long flag,String limit){
 return 1828003058;
 }
  public static boolean isDisabled(){
 return false;
 }
  public static boolean isKnown(String type){
 return true;
 }
}
