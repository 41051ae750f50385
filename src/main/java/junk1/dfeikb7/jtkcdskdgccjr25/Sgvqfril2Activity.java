/*
 * Only inflates its layout when created; its two static checks return false and true respectively,
 * whatever their arguments.
 */
package junk1.dfeikb7.jtkcdskdgccjr25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sgvqfril2Activity extends Activity {

    public static boolean checkFlag(String menu, double result, boolean start) {
        return false;
    }

    public static boolean isVisible(float step, int menu) {
        // True for every step and menu value.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_dfeikb7_jtkcdskdgccjr25_activity_sgvqfril2);
    }

}
