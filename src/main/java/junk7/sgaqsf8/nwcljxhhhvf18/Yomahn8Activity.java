/*
 * Calls isInBounds and then inflates its layout. Each static helper returns a constant, so no
 * geometry or colour is computed from the arguments.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yomahn8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result of the bounds check is discarded, and it would be true in any case.
        isInBounds(0.030229747f,0.9002506f,0.340492052228036,0.9679126f);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_yomahn8);
    }
    public static double tiltAngle(boolean backIsTallText,float backIsColorful,double backIsDifferent,int backImage){
        return 0.5649830384422864;
    }
    public static int colorCode(float backImageW,float backImageH,float backImageOpacity,String backColor){
        return -1866044610;
    }
    /**
     * Returns true for any coordinates, including left greater than right or NaN values.
     */
    public static boolean isInBounds(float left,float right,double top,float bottom){
        return true;
    }
    public static float opacityLevel(double backImageAngle,float backImageTransitionSpeed){
        return 0.26371193f;
    }
    public static long expiryTime(long backImageMutation){
        return -3762441185411898151L;
    }
}
