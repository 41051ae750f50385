package app.ads;

import android.app.Application;

import vch.qqf.common.QfqBaseInitializer;

/**
 * The start that waits for the user's consent to the privacy policy: init when it is given on the
 * consent page (the library's initializers hear of it), initApp on a start after it was given.
 */
public final class AppInitializer2 {

    private static volatile boolean started;

    private AppInitializer2() {
    }

    public static void init(Application application) {
        QfqBaseInitializer.notifyPrivacyConfirm();
        initApp(application);
    }

    public static void initApp(Application application) {
        started = application != null;
    }

    public static boolean isStarted() {
        return started;
    }
}
