/*
 * Shows a screen after one call to readStamp, whose result onCreate drops before inflating the
 * layout. Each static method ignores its arguments and returns a constant or does nothing.
 */
package junk7.lutqno6.lmykoijjuy139;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dmyif3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readStamp(false, "sbi", false);
    setContentView(R.layout.junk7_lutqno6_lmykoijjuy139_activity_dmyif3);
  }
  public static float scaleRatio(long floor, float key, long offset, int limit) {
    return 0.52683145F;
  }
  /**
   * Returns the same long for every limit, offset and size; a null offset is never read.
   */
  public static long readStamp(boolean limit, String offset, boolean size) {
    return -5089173120294255414l;
  }
  public static String formatLabel(float stride) {
    return "ewuprfee";
  }
  public static void logMetric(boolean capacity, int mask, double tag) {
  }
}
