/*
 * onCreate reads sampleTemperature, drops the float, then inflates the layout; the remaining
 * static methods return a constant string or do nothing.
 */
package junk7.lutqno6.lmykoijjuy139;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wcbxcit5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sampleTemperature();
    setContentView(R.layout.junk7_lutqno6_lmykoijjuy139_activity_wcbxcit5);
  }
  /**
   * Same string for every size and signature.
   */
  public static String describeRoute(long size, boolean signature) {
    return "uldhswfm";
  }
  public static void resetPerch() {
  }
  public static float sampleTemperature() {
    return 0.9804096F;
  }
}
