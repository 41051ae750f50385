/*
 * Calls isVisible, which returns false for any level, flags and factor, then sets a fixed layout.
 * isRunning returns true and is not called.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xiogc2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 isVisible(-1229814790,45330276,0.8411356482234558);
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_xiogc2);
  }
  public static boolean isVisible(int level,int flags,double factor){
 return false;
 }
  public static boolean isRunning(){
 return true;
 }
}
