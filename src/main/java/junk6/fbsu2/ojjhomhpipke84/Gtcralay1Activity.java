/*
 * Android screen that calls elapsedFraction and then sets its layout; elapsedFraction returns one
 * fixed double whether or not expired is true.
 */
package junk6.fbsu2.ojjhomhpipke84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gtcralay1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        elapsedFraction(true);
        setContentView(R.layout.junk6_fbsu2_ojjhomhpipke84_activity_gtcralay1);
    }


    public static double elapsedFraction(boolean expired) {
        return 0.435265477053423;
    }
}
