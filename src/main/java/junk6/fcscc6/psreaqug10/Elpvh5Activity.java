/*
 * Sets one fixed layout when created; its two static helpers return constants without reading any
 * input.
 */
package junk6.fcscc6.psreaqug10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Elpvh5Activity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_fcscc6_psreaqug10_activity_elpvh5);
        // The result is discarded, and computeCode returns 799571494 for any arguments, so this
        // call leaves the screen unchanged.
        computeCode(0.57594794f, 0.764938f);
    }

    public static boolean isReady()
    {
        return true;
    }

    public static int computeCode(float intensity, float scale)
    {
        return 799571494;
    }
}
