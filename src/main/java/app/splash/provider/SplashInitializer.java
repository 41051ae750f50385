package app.splash.provider;

import android.app.Application;
import android.content.Context;

import com.sdk.ads.splash.lifecycle.AppLifecycleOwner;

/**
 * The splash's start (run by SplashProvider before the Application starts): the app's
 * foreground/background lifecycle, which the splash manager watches to show the splash again when
 * the app comes back.
 */
public final class SplashInitializer {

    private SplashInitializer() {
    }

    public static void initialize(Context context) {
        if (context != null && context.getApplicationContext() instanceof Application) {
            AppLifecycleOwner.init((Application) context.getApplicationContext());
        }
    }
}
