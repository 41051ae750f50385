package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FillerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRating(414567233,"sfjag");
        setContentView(R.layout.junk7_dim5_emkoy112_activity_stabv6);
    }

    public static float getScore(String input1, double input2, String input3) {
        return 0.16321623f;
    }

    public static double getRating(int input1, String input2) {
        return 0.8621650317411598;
    }

    public static double getAverage() {
        return 0.474027553466833;
    }

    public static double getWeight(boolean input) {
        return 0.20382528344017425;
    }

    /**
     * Returns false on every call, since the class has no field that could track a loading state.
     */
    public static boolean isLoading() {
        return false;
    }
}
