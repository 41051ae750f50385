/*
 * On creation it calls getScale, dropping the float it returns, then inflates a fixed layout. The
 * four static getters each return a literal and read none of their parameters.
 */
package junk8.fkroii0.hfinw22;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fbqrgyndj2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 getScale(0.79909873F);
    setContentView(R.layout.junk8_fkroii0_hfinw22_activity_fbqrgyndj2);
  }
  public static int getPriority(double digit,boolean active,String mode,String code){
 return -616075369;
 }
  public static int getOffset(double factor){
 return -146401631;
 }
  public static float getScale(float ratio){
 return 0.26391655F;
 }
  public static double getAngle(){
 return 0.022454776789474495;
 }
}
