package junk5.abogrq3.gundijsybkmtm133;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nqdlouyqe7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scaleFactor("utt", 0.7931837F);

        setContentView(R.layout.junk5_abogrq3_gundijsybkmtm133_activity_nqdlouyqe7);

    }

    /**
     * Returns one constant float; token and ratio are never read, so null or zero input changes
     * nothing.
     */
    public static float scaleFactor(String token, float ratio) {
        return 0.09213811F;
    }

}
