/*
 * Shows a screen: onCreate calls computeChecksum, ignores its result, then inflates the layout.
 * Each static method returns a fixed value or does nothing, whatever its arguments, and no fields
 * hold state.
 */
package junk7.lutqno6.lmykoijjuy139;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dhcpmaw0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    computeChecksum(158997142, -8074011615539458523l, -333653138);
    setContentView(R.layout.junk7_lutqno6_lmykoijjuy139_activity_dhcpmaw0);
  }
  public static boolean isReady() {
    return false;
  }
  /**
   * Gives the same int for any addr, len and flags.
   */
  public static int computeChecksum(int addr, long len, int flags) {
    return 1196127689;
  }
  public static void applyOffset(int slot, long limit, long offset, int stride) {
  }
  public static boolean isEnabled() {
    return false;
  }
  public static boolean checkThreshold(boolean active, float floor, int offset) {
    return true;
  }
}
