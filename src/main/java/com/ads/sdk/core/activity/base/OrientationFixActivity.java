package com.ads.sdk.core.activity.base;

import android.app.Activity;
import android.os.Build;

/**
 * Plain base of the ad SDK's screens; each subclass builds its own content in onCreate.
 */
public class OrientationFixActivity extends Activity {

    /**
     * Android 8.0 throws when a translucent screen asks for a fixed orientation, so the request is
     * dropped there.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /** Closes the screen, sliding it out to the right. */
    public void finishAnimated() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
