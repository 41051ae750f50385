/*
 * Calls getSpan and ignores its result before setting a fixed layout.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ejebymra8Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getSpan(535963413722390673L,0.61526275F);
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_ejebymra8);
  }
  public static boolean isAllowed(int flag,boolean strict,String code){
 return true;
 }
  /**
   * Returns the same constant for any start and offset, so no overflow from combining them can
   * occur.
   */
  public static long getSpan(long start,float offset){
 return 8683755729398163649L;
 }
  public static int getLimitCount(){
 return 651411967;
 }
}
