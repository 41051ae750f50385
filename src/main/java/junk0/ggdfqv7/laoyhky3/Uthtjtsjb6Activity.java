/*
 * Calls getLabelText before setting the layout and discards the string it returns. All static
 * helpers return literals that do not depend on their arguments, so isValid always yields true and
 * isActive always yields false.
 */
package junk0.ggdfqv7.laoyhky3;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uthtjtsjb6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLabelText(2861699781920506307L, 1914515184);

        setContentView(R.layout.junk0_ggdfqv7_laoyhky3_activity_uthtjtsjb6);

    }
    public static int computeSlot(int first, String text, int second) {
        return -2099962217;
    }

    public static boolean isValid(float ratio, boolean flag, int count) {
        return true;
    }

    public static boolean isActive() {
        return false;
    }

    public static String getLabelText(long amount, int count) {
        return "mxpciitkw";
    }

    /**
     * Returns the same short string whatever value, flag, text or count is passed.
     */
    public static String buildMessage(double value, boolean flag, String text, int count) {
        return "uydx";
    }
}
