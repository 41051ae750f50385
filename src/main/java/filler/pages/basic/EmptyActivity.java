/*
 * Activity that calls deriveKey and then inflates one fixed layout. The other static helpers keep
 * no state, and each either returns a fixed value or does nothing, whatever arguments it gets.
 */
package filler.pages.basic;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class EmptyActivity extends Activity {

    
    
    /**
     * deriveKey runs before setContentView, and its returned value is dropped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveKey(-1112691109, -6125926625137278621L, "keiefhl");
        setContentView(R.layout.junk0_etemvg4_tiehowebvrvakk111_activity_ynvohqoad0);
    }

    
    
    public static long idSeed() {
        return -3681473218883554012L;
    }

    /**
     * Returns false for every input, including zero amounts or a null name.
     */
    public static boolean isAllowed(String gameName, int amountGold, int amountDiamond, int priceDiamond) {
        return false;
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public static void reset() {
    }

    public static double weightFor(long tickCount, double baseWeight, float speedFactor) {
        return 0.6722076228611648;
    }

    /**
     * Returns the same constant whatever prevKey, idSeed or nickname are.
     */
    public static long deriveKey(int prevKey, long idSeed, String nickname) {
        return -983047614159235857L;
    }
    
}
