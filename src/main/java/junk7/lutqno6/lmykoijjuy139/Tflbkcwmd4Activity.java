/*
 * Shows a screen after calling validateFeed and ignoring its boolean. Every static method returns
 * a fixed value without reading its arguments, so the call has no effect on what is shown.
 */
package junk7.lutqno6.lmykoijjuy139;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tflbkcwmd4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    validateFeed(0.53335214F);
    setContentView(R.layout.junk7_lutqno6_lmykoijjuy139_activity_tflbkcwmd4);
  }
  public static int countEggs(boolean content, double terms, double size) {
    return 1320968946;
  }
  public static float estimateYield(float depth, boolean terms) {
    return 0.72222096F;
  }
  public static int pickVariant() {
    return 1767046795;
  }
  /**
   * Always true, for any depth including NaN.
   */
  public static boolean validateFeed(float depth) {
    return true;
  }
  public static String buildTag(double digest, long count) {
    return "iiirrcn";
  }
}
