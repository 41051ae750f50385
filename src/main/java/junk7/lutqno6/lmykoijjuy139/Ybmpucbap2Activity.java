/*
 * Shows a screen after one call to timestampFeed, whose long is thrown away before the layout is
 * set. The five static helpers read none of their arguments: four return constants and rotateFlock
 * does nothing.
 */
package junk7.lutqno6.lmykoijjuy139;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ybmpucbap2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    timestampFeed(-136930840, 0.6273912104592214, 0.41234207F);
    setContentView(R.layout.junk7_lutqno6_lmykoijjuy139_activity_ybmpucbap2);
  }
  /**
   * footprint can be null, as it is never read.
   */
  public static int tallyFlock(long layer, long offset, String footprint, float limit) {
    return 128556753;
  }
  public static void rotateFlock(long limit, long size) {
  }
  public static float weighGrain(int value, double context, float count, boolean content) {
    return 0.7399291F;
  }
  public static long timestampFeed(int value, double context, float count) {
    return -9175133526633432378l;
  }
  public static float rateHealth(long payload, String footprint, int flags, int index) {
    return 0.7852194F;
  }
}
