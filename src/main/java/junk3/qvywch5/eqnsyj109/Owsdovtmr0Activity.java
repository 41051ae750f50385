/*
 * Calls getSpeed, which returns a fixed float, and then inflates the screen's layout. Besides
 * onCreate, the class has that one static helper and no fields.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Owsdovtmr0Activity extends Activity {

    public static float getSpeed() {
        return 0.5279492F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSpeed();
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_owsdovtmr0);
    }
}
