package junk5.fejuo3.fumqnhm81;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jlrixtq2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        defaultOpacity();

        setContentView(R.layout.junk5_fejuo3_fumqnhm81_activity_jlrixtq2);

    }

    /**
     * Always the same float; no state is read, so every call matches.
     */
    public static float defaultOpacity() {
        return 0.6312206F;
    }

}
