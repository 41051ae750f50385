/*
 * An Android screen that reads a constant offset from its static helper, ignores it, and then
 * inflates its own layout resource.
 */
package junk8.jjecn8.esndquenc102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mvnftsb5Activity extends Activity {
    public static long currentOffset() {
        return 5191698092650530573L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentOffset();
        setContentView(R.layout.junk8_jjecn8_esndquenc102_activity_mvnftsb5);
    }
}
