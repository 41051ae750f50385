package junk5.fejuo3.fumqnhm81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ffkev5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_fejuo3_fumqnhm81_activity_ffkev5);

        compareItems(-191624570825075236L, -5982765488836398138L);

    }

    public static void updateState(int input, boolean active, int key) {
    }

    /**
     * Returns true for any pair of times, whichever is larger.
     */
    public static boolean compareItems(long startTime, long currentTime) {
        return true;
    }

}
