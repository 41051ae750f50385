/*
 * Activity that resolves an index from fixed arguments, discards it, and inflates its layout; none
 * of the helpers read their parameters.
 */
package junk8.yckpr1.hedqhc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lbbtia1Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	resolveIndex("qnkxxbhnqo", -1684309321, true, -844656988);


    setContentView(R.layout.junk8_yckpr1_hedqhc83_activity_lbbtia1);


  }

  public static String formatTitle(float limitIntensity, double offsetX) {

	return "cavd";

  }

  public static long loadTimeout() {

	return 4906463649159452679L;

  }

  /**
   * Returns the same positive constant for any path, score, flag or rate, including the negative
   * values passed from onCreate.
   */
  public static int resolveIndex(String lastBmpPath, int score, boolean isRight, int failRate) {

	return 208883512;

  }

}
