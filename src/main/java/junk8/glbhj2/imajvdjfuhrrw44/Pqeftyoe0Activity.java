/*
 * Only sets a fixed layout on creation. getMaxCount is not called here and returns a negative
 * constant.
 */
package junk8.glbhj2.imajvdjfuhrrw44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pqeftyoe0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
    setContentView(R.layout.junk8_glbhj2_imajvdjfuhrrw44_activity_pqeftyoe0);
  }
  public static int getMaxCount(){
 return -1677302340;
 }
}
