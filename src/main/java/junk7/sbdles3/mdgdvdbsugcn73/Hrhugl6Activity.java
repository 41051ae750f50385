/*
 * onCreate calls countShells, discards the int, then sets the layout. Every static method ignores
 * its arguments and returns a constant, so labelShell, gradeShell and checkShell give one answer
 * for any input.
 */
package junk7.sbdles3.mdgdvdbsugcn73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hrhugl6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    countShells();
    setContentView(R.layout.junk7_sbdles3_mdgdvdbsugcn73_activity_hrhugl6);
  }
  public static String labelShell(double identifier, boolean limit) {
    return "vuytfkrt";
  }
  public static int countShells() {
    return -870239022;
  }
  public static long stampShell() {
    return 6035659844727811739l;
  }
  public static float gradeShell(double identifier) {
    return 0.9644252F;
  }
  /**
   * True for all four arguments, NaN included.
   */
  public static boolean checkShell(float identifier, float signature, float digest, long media) {
    return true;
  }
}
