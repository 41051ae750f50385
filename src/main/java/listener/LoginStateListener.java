package listener;

import app.sdk.core.splash.activity.SplashActivity;
import config.LoginResultCallback;

/**
 * The splash's sign-in listener: the result of the start's sign-in goes to the splash.
 */
public class LoginStateListener implements LoginResultCallback {

    private final SplashActivity splash;

    public LoginStateListener(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onResult(boolean success) {
        splash.setLoginState(success);
    }
}
