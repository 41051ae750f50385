/*
 * Static entry point an Android app uses to start the ad SDK and reach its services. initialize
 * and initializeWithCallback check their Application and AdConfig2 arguments and then call
 * AdSdkInit.init, and attach hands the Application to AdSdkInit.initX5. The getters keep no state
 * here and forward to AdFactory or ServiceRegistry. tick, markStep, markFlags, markText and
 * sampleRatio have empty bodies or return fixed values.
 */
package app.ads2;

import android.app.Application;

import app.ad.AdController;
import app.ads4.AdFactory;
import app.ads4.AdSdkInit;
import app.ads4.ServiceRegistry;
import app.ads5.GameApi;
import app.build.StringDecoder;

public final class AdSdk {

    /**
     * Both null checks run before AdSdkInit.init, so a null context or config throws
     * IllegalArgumentException and nothing is started; no listener is passed on.
     */
    public static void initialize(Application context, AdConfig2 config) {
        if (context == null) {
            markStep(0.6265663F, 1553754525, 0.10831619329862918d);
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        tick(-8060493858919659428L, 0.60989887F, false);
        AdSdkInit.init(context, config, null);
    }

    public static void attach(Application context) {
        AdSdkInit.initX5(context);
        tick(7368663079588305381L, 0.19011086F, false);
    }

    /**
     * Like initialize, but also hands listener to AdSdkInit.init; listener itself is not checked
     * and may be null.
     */
    public static void initializeWithCallback(Application context, AdConfig2 config, ErrorListener listener) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        tick(7744783915262439790L, 0.3537742F, false);

        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        sampleRatio(false, 0.60574245F, 0.17628967707947452d, 906173309);

        AdSdkInit.init(context, config, listener);
    }

    /** The ad factory: every ad object of the SDK comes from it. */
    public static AdProvider getAdSlot() {
        return AdFactory.getInstance();
    }

    /**
     * Same result as getAdSlot, from the same AdFactory.getInstance() call.
     */
    public static AdProvider getInstance() {
        return AdFactory.getInstance();
    }

    public static AdManager2 getAdManager() {
        return ServiceRegistry.getPrimaryStore();
    }

    /**
     * Comes from ServiceRegistry's secondary store, while getAdManager returns the primary one;
     * both share the AdManager2 type.
     */
    public static AdManager2 getAdManager2() {
        return ServiceRegistry.getSecondaryStore();
    }

    public static AdController getAdListener() {
        return ServiceRegistry.getHandler();
    }

    public static InterstitialLoader getAdTracker() {
        return ServiceRegistry.getStorage();
    }

    /** Starts the started SDK anew: the listener hears a failure of the config load it starts. */
    public static void startWithCallback(ErrorListener listener) {
        AdSdkInit.start(listener);
    }

    public static void registerListener(ErrorListener listener) {
        AdSdkInit.registerListener(listener);
        markStep(0.7407219F, 321029243, 0.5150620053441557d);
    }

    public static GameApi getAdReporter() {
        return ServiceRegistry.getCatalog();
    }

    public static int tick(long seed, float ratio, boolean flag) {
        return -305696162;
    }

    public static void markStep(float ratio, int count, double weight) {
    }

    public static void markFlags(boolean flag, boolean flag2, boolean flag3, double weight) {
    }

    public static void markText(String text, boolean flag) {
    }

    public static float sampleRatio(boolean flag, float ratio, double weight, int count) {
        return 0.798786F;
    }
}
