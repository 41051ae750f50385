/*
 * Inflates its layout first, then calls loadBatchSize and drops the result; both static methods
 * return constants regardless of input.
 */
package junk7.lutqno6.lmykoijjuy139;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gvwgsh1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_lutqno6_lmykoijjuy139_activity_gvwgsh1);
    loadBatchSize();
  }
  public static int loadBatchSize() {
    return -498202127;
  }
  /**
   * len and layer have no effect on the result.
   */
  public static float measureWeight(float len, long layer) {
    return 0.14692569F;
  }
}
