/*
 * Calls applyOffsets with fixed coordinates, a ratio and a label, then sets the layout.
 * applyOffsets has an empty body, so these values are never stored or used.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gxsfxfiq4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 applyOffsets(0.03879545381162186,0.918024444528466,0.15071644926498262,"kwymnwmv");
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_gxsfxfiq4);
  }
  public static void applyOffsets(double x,double y,double ratio,String label){
 }
}
