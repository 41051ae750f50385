/*
 * Calls getBias with a flag, a limit and a mode, discards the double, then inflates a fixed
 * layout. getMask returns one constant, so bits has no influence on it.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lnvyks1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getBias(true,2054693178944493L,"mpenjnhdsh");
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_lnvyks1);
  }
  public static double getBias(boolean active,long limit,String mode){
 return 0.5273488854342876;
 }
  public static long getMask(long bits){
 return 6627717661109481230L;
 }
}
