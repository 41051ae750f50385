/*
 * Activity that sets one layout when created; hasUpdates and averageScore return constants and
 * read no data.
 */
package junk.placeholders.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScoreActivity extends Activity {
    public static boolean hasUpdates() {
        return false;
    }

    public static double averageScore() {
        return 0.6577087586108257D;
    }

    /**
     * averageScore runs after setContentView and has no effect on the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_wy6_bvplvceano9_activity_tcaxabpur5);
        averageScore();
    }
}
