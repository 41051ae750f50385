package app.splash;

import app.adapter.WebLauncher;
import app.ads.AppInfoUtils;
import app.api.ServiceManager;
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

    /**
     * The web pages opened through the plugin provider (WebLauncher) show in getMainActivityClass2.
     */
    @Override
    public void registerServices() {
        super.registerServices();
        ((WebLauncher) ServiceManager.getPluginProvider()).setTargetClass(getMainActivityClass2());
    }

    public abstract Class getMainActivityClass2();
}
