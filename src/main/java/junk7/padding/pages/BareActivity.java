package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class BareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getValue();
        setContentView(R.layout.junk7_dim5_emkoy112_activity_ehabm3);
    }

    /**
     * Returns the same long for all inputs, whatever the flag is.
     */
    public static long getWeight(long input1, int input2, boolean input3) {
        return 5663135288034036488L;
    }

    public static long getInterval(int input1, String input2, float input3) {
        return 2167520463598211432L;
    }

    public static String getLabel() {
        return "dhas";
    }

    public static double getValue() {
        return 0.9498583334286896;
    }
}
