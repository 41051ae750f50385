/*
 * Inflates its layout, then calls scoreRating and discards the float; scoreRating returns the same
 * value for any score and either flag value.
 */
package junk2.xu0.yhrtruru54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aopse5Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_xu0_yhrtruru54_activity_aopse5);

        scoreRating(1033771982,true);
    }



    public static float scoreRating(int score,boolean enabled) {
        return 0.7335108f;
    }
}
