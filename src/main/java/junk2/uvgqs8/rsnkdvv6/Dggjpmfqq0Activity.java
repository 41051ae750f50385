/*
 * Inflates its layout, then calls deriveSeed and discards the long; deriveSeed ignores its factor
 * and both ints and returns one fixed value.
 */
package junk2.uvgqs8.rsnkdvv6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dggjpmfqq0Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_uvgqs8_rsnkdvv6_activity_dggjpmfqq0);

        deriveSeed(0.26649612f,-1644872703,1532620279);
    }



    public static long deriveSeed(float factor,int first,int second) {
        return 4984844810542230785L;
    }
}
