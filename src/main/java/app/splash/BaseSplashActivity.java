package app.splash;

import app.ads.AppInfoUtils;
import app.bootstrap.SdkApplication;

/**
 * The app's Application base: after the SDK's start (SdkApplication.onCreate) the main process
 * runs the app's own steps, initSdk, initExtraModules and initLazyModules, in that order. The app
 * names its web screen through getMainActivityClass2.
 */
public abstract class BaseSplashActivity extends SdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        if (AppInfoUtils.isMainProcess(this)) {
            initSdk();
            initExtraModules();
            initLazyModules();
        }
    }

    /**
     * The app runs the SDK's whole service set-up (SdkApplication.registerServices).
     */
    @Override
    public boolean isInitAllowed() {
        return true;
    }

    /**
     * The app's SDK-dependent start (databases, configs); runs once in the main process.
     */
    public void initSdk() {
    }

    public abstract void initExtraModules();

    public abstract void initLazyModules();

    public abstract Class getMainActivityClass2();
}
