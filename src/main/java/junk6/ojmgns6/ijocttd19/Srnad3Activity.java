/*
 * Creates the screen from one layout resource after calling calcFlockScore and dropping its
 * result. Neither setFlockSize nor updateFlockCount stores anything, so getFlockAverage returns
 * the same float no matter what was passed to them earlier.
 */
package junk6.ojmgns6.ijocttd19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Srnad3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calcFlockScore(9205778480797335083L, 0.08830863F, true, 4647659803771919936L);
        setContentView(R.layout.junk6_ojmgns6_ijocttd19_activity_srnad3);
    }

    public static void setFlockSize(int increment) {
            }

    public static float getFlockAverage() {
        return 0.77625984F;
    }

    /**
     * Returns a fixed float; none of the four arguments are read.
     */
    public static float calcFlockScore(long decrement_array, float original, boolean p, long multiplier) {
        return 0.12492257F;
    }

    public static void updateFlockCount(float day, boolean count) {
            }
}
