package common;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread: the browser screens post their delayed work (hiding the loading
 * image, the video after a reward dialog) through it.
 */
public class UiHandler extends Handler {

    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
