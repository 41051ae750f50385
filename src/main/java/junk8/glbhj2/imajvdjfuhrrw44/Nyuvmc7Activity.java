/*
 * Calls isLocked, which returns false for any value, and drops its result before setting a fixed
 * layout. getOpacity likewise ignores level.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nyuvmc7Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 isLocked(7605191927876256188L);
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_nyuvmc7);
  }
  public static boolean isLocked(long value){
 return false;
 }
  public static float getOpacity(int level){
 return 0.34113252F;
 }
}
