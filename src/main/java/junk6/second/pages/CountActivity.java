/*
 * Sets a fixed layout and then calls initialCount without using its value. checkLimit always
 * returns true and resolveCode returns one fixed int; neither reads its arguments or any shared
 * state.
 */
package junk6.second.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CountActivity extends Activity {
    public static boolean checkLimit(float f, int i, String str, double d) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_kaiaku2_finimsgpof87_activity_jsomyqqw7);
        initialCount();
    }

    public static int resolveCode(int i, String str) {
        return -1508762758;
    }

    public static int initialCount() {
        return 1633429400;
    }
}
