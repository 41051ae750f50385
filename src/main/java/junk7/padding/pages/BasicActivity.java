package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BasicActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getResult("fkb",false,"axmc","ects");
        setContentView(R.layout.junk7_dim5_emkoy112_activity_fhbny4);
    }

    /**
     * The result does not depend on the strings or the flag, so null arguments give the same
     * double as the ones passed in onCreate.
     */
    public static double getResult(String input1, boolean input2, String input3, String input4) {
        return 0.6295434851122554;
    }

    public static double getRatio(String input1, String input2) {
        return 0.014300161136279521;
    }

    public static double getFactor(double input1, boolean input2) {
        return 0.3138492823980996;
    }

    public static String getTitle(boolean input1, String input2, boolean input3) {
        return "vmyagmay";
    }

    public static boolean getState(int input1, String input2, boolean input3) {
        return false;
    }
}
