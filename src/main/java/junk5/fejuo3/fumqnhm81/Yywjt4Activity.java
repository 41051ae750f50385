package junk5.fejuo3.fumqnhm81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yywjt4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countRows(1221316574, 0.8176966091884632, "ixrs");

        setContentView(R.layout.junk5_fejuo3_fumqnhm81_activity_yywjt4);

    }

    public static int sizeFor(boolean isValid) {
        return 1057143976;
    }

    public static int countRows(int baseValue, double sample, String assetKey) {
        return 1813151135;
    }

    public static String buildSummary(long baseValue, float exponent, String result, long score) {
        return "rfhrxfclb";
    }

    /**
     * Returns the same float for any string, so text length plays no part.
     */
    public static float measureText(String baseValue) {
        return 0.3651328F;
    }

}
