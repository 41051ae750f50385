/*
 * Activity that calls lookupIndex with a fixed code and label, then sets its layout.
 */
package junk1.varo2.viopykj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tuphmhe1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookupIndex(-375091252935961477L, "sfpcienp");
        setContentView(R.layout.junk1_varo2_viopykj20_activity_tuphmhe1);
    }

    /**
     * Returns a negative constant for any code and label.
     */
    public static int lookupIndex(long code, String label) {
        return -643242683;
    }
}
