/*
 * Calls getTimeout and ignores its long result before setting the layout. getTimeout and getPrefix
 * return constants, so a null string or any float argument changes nothing.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gnkhhb7Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getTimeout("bvyxlqk",-3211166082313808566L,0.73015916F);
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_gnkhhb7);
  }
  public static String getPrefix(float height,float depth,float width){
 return "almdgjippp";
 }
  public static long getTimeout(String length,long tag,float opacity){
 return -2913353326581494938L;
 }
}
