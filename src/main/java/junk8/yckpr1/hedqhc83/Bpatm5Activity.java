/*
 * Activity that records an event with fixed arguments before inflating its layout; recordEvent and
 * applyConfig have empty bodies and the read and fetch helpers return constants.
 */
package junk8.yckpr1.hedqhc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bpatm5Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	recordEvent(69856165359061522L, 7041767183543208878L, 352676389, "jvue");


    setContentView(R.layout.junk8_yckpr1_hedqhc83_activity_bpatm5);


  }

  public static long fetchTotal(float total, String dimX, long x) {

	return 435554729400703391L;

  }

  public static float readRatio() {

	return (float) 0.2736929f;

  }

  public static int readCount() {

	return -1612275983;

  }

  /**
   * Nothing is kept or sent, so the event passed from onCreate leaves no trace, and running it
   * before setContentView has no effect on the screen.
   */
  public static void recordEvent(long percent, long offsetY, int progress, String percentage) {

  }

  public static void applyConfig(boolean flip, int count, double split, int id) {

  }

}
