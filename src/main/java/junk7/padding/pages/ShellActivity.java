package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ShellActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its fixed string result is dropped, so the call has no effect on the layout set next.
        getResult();
        setContentView(R.layout.junk7_dim5_emkoy112_activity_vcaetxmus0);
    }

    public static boolean matches(double input1, int input2, long input3, long input4) {
        return true;
    }

    public static String getResult() {
        return "mwondqy";
    }
}
