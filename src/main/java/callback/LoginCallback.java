package callback;

import android.app.Application;

import ad.splash.SplashAdManager;
import config.LoginResultCallback;

/**
 * The splash manager's sign-in listener: once the start signed in, the splash is shown again when
 * the app comes back from the background.
 */
public class LoginCallback implements LoginResultCallback {

    private final SplashAdManager manager;
    private final Application application;

    public LoginCallback(SplashAdManager manager, Application application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void onResult(boolean success) {
        manager.registerAppLifecycle(application, success);
    }
}
