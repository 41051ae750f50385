/*
 * Calls resetTimer, whose body is empty, then sets a fixed layout. clearBuffer is also empty,
 * while getHash and getSize return constants that do not depend on any argument.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yoqrlfqiq3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 resetTimer(0.6444864710626487);
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_yoqrlfqiq3);
  }
  public static void resetTimer(double factor){
 }
  public static void clearBuffer(int code){
 }
  public static long getHash(String id,int timeout,float base,String region){
 return -2708774687846583090L;
 }
  public static int getSize(){
 return 1405917420;
 }
}
