/*
 * Activity that calls an offset adjuster with two fixed floats and then inflates its layout.
 */
package junk8.yckpr1.hedqhc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Smlriubtw0Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	adjustOffsets(0.2819112f, 0.043000758f);


    setContentView(R.layout.junk8_yckpr1_hedqhc83_activity_smlriubtw0);


  }

  /**
   * Returns false for every width and paddingRight, so no retry is ever signalled.
   */
  public static boolean shouldRetry(int width, long paddingRight) {

	return false;

  }

  public static void adjustOffsets(float width, float height) {

  }

}
