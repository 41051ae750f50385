package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class QuietActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its fixed float result is discarded, so the call neither gates nor changes the layout
        // set next.
        getLevel();
        setContentView(R.layout.junk7_dim5_emkoy112_activity_nlpbyss5);
    }

    public static long getCount(String input1, float input2) {
        return 3378616523450179006L;
    }

    public static float getLevel() {
        return 0.6032877f;
    }
}
