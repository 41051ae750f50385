package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PaddingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLevel(3118787438484713356L);
        setContentView(R.layout.junk7_dim5_emkoy112_activity_tckkky1);
    }

    /**
     * Returns the same int whatever long is passed.
     */
    public static int getLevel(long input) {
        return -502817897;
    }

    public static String getLabel(String input1, boolean input2, int input3) {
        return "oomii";
    }

    public static int getSize(int input1, boolean input2) {
        return 1351271957;
    }

    public static void setLevel(long input) {
    }

    public static String getName(boolean input) {
        return "lxthjqj";
    }
}
