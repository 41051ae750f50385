/*
 * Sets a fixed layout in onCreate, first calling formatEggLabel and throwing away its fixed string
 * result. The other helpers either return a literal or have an empty body, and none reads its
 * arguments.
 */
package junk6.ojmgns6.ijocttd19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Isirqi0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatEggLabel("ufkkh");
        setContentView(R.layout.junk6_ojmgns6_ijocttd19_activity_isirqi0);
    }

    public static void logEggEvent(boolean multiplier, String count, float p, float original) {
            }

    public static float getEggWeight() {
        return 0.32376063F;
    }

    /**
     * The day argument is ignored; the same literal string is returned for null or empty input
     * too.
     */
    public static String formatEggLabel(String day) {
        return "beavii";
    }

    public static double getEggRate(float increment_array) {
        return 0.7953513281445808;
    }
}
