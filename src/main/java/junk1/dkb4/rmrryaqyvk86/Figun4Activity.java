/*
 * Inflates a fixed layout on creation; hashKey is static and returns one negative int for any
 * string, null included.
 */
package junk1.dkb4.rmrryaqyvk86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Figun4Activity extends Activity {

    public static int hashKey(String threshold) {
        return (-2143149069);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_dkb4_rmrryaqyvk86_activity_figun4);
    }

}
