/*
 * onCreate only restores platform state and inflates the layout. None of the static helpers is
 * called here, and each returns a fixed literal without reading its parameters.
 */
package junk7.srnbur7.nggattvqwqe58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dcdajfcd7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_srnbur7_nggattvqwqe58_activity_dcdajfcd7);
    }
    public static double sampleRate(){
        return 0.6310549788758436;
    }
    public static boolean isAccepted(float experiences,double longestword){
        return true;
    }
    public static int rankOf(int item,double rankings,int bid){
        return -1588981872;
    }
    public static float weightOn(boolean heldoutsplitonly){
        return 0.6162697f;
    }
    /**
     * Returns 0.7957814f whatever max is passed.
     */
    public static float clampValue(float max){
        return 0.7957814f;
    }
}
