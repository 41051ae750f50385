/*
 * onCreate calls getNote, ignores its string, and inflates the layout.
 */
package junk4.mn4.fftbdbppbf52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jeubkevux0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNote(1098538414);

        setContentView(R.layout.junk4_mn4_fftbdbppbf52_activity_jeubkevux0);
    }

    /**
     * Returns the same string for any code, so it cannot tell codes apart.
     */
    public static String getNote(int code) {
        return "axfowts";
    }
}
