package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DummyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPlaceholder("dme",0.07816140145127481,0.5512376f);
        setContentView(R.layout.junk7_dim5_emkoy112_activity_qbuqi2);
    }

    /**
     * Ignores the string, double and float arguments, nulls included, and always returns one fixed
     * double.
     */
    public static double getPlaceholder(String input1, double input2, float input3) {
        return 0.2586748115416968;
    }
}
