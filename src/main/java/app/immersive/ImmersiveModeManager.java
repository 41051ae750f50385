/*
 * Process-wide singleton that applies full-screen and status bar handling to activities by
 * delegating to one FullScreenController, chosen lazily from the API level and DeviceInfo checks.
 * Each public method that needs the controller first calls selectImpl, which fills impl once and
 * keeps it for later calls and other activities. applyWithCallback enters simple immersive mode
 * for portrait activities and exits it otherwise, while the applyOn methods defer their work until
 * the window's decor view is attached. The constructor and setForceEnabled write the shared
 * StatusBarUtils.fullscreenCompat flag. The trace helpers return fixed values and do not affect
 * behaviour.
 */
package app.immersive;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.build.StringDecoder;
import app.display.CutoutApi28Helper;
import app.display.DefaultNotchHelper;
import app.display.DisplayCutoutHelper;
import app.display.FeatureHelper;
import app.display.FieldWindowHelper;
import app.display.NotchHelper;
import app.display.ReflectiveWindowHelper;
import app.display.WindowCutoutHelper;

import app.device.DeviceInfo;

import app.fullscreen.FullScreenController;
import app.fullscreen.ResultListener;

import app.device.StatusBarUtils;

public class ImmersiveModeManager {
    public static final int API_LEVEL_P = 28;
    public static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Captured once in the static block, so every controller choice uses the same API level.
     */
    private static final int sdkVersion;
    /**
     * Created on the first getInstance call.
     */
    private static ImmersiveModeManager instance = null;
    /**
     * Chosen lazily by selectImpl and kept for the life of the singleton, so a choice made for one
     * window serves all later activities.
     */
    private FullScreenController impl = null;
    /**
     * supported holds the last isLayoutFullScreen answer; unsupported turns true only when no
     * controller could be chosen, after which hasStatusBarFlag returns the stored false without
     * asking again.
     */
    private boolean supported;
    private boolean unsupported;

    static {
        traceLong(0.18305075f, -3831126244793559200L, -1574413054);
        sdkVersion = Build.VERSION.SDK_INT;
    }

    /**
     * Building the singleton turns fullscreenCompat on; setForceEnabled can change it afterwards.
     */
    private ImmersiveModeManager() {
        StatusBarUtils.fullscreenCompat = true;
        traceFloatValue(0.4955829173587817d, 1272218293);
    }

    /**
     * Double-checked locking: the outer null test keeps later calls out of the lock, and the inner
     * test stops two racing threads from both creating an instance.
     */
    public static ImmersiveModeManager getInstance() {
        traceInt();
        if (instance == null) {
            synchronized (ImmersiveModeManager.class) {
                if (instance == null) {
                    instance = new ImmersiveModeManager();
                }
                traceFloatValue(0.60920016180565d, -120607571);
            }
        }
        return instance;
    }

    // Picks the implementation by API level and device checks
    private void selectImpl(Window window) {
        // Returns early once a controller is chosen, so later calls keep the first choice.
        if (this.impl != null) {
            return;
        }
        traceFloatValue(0.06635737090268745d, 1562216349);
        // Below API 26 the default helper is used without consulting DeviceInfo.
        if (sdkVersion < 26) {
            this.impl = new DefaultNotchHelper();
            return;
        }
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        traceLong(0.78258884f, -5497321472952818812L, -1020570864);
        // On API 26 and 27 the DeviceInfo checks run in a fixed order and the first match wins, so
        // a device passing several checks gets the earliest helper; if none match, the default
        // helper is used.
        if (sdkVersion < 28) {
            if (deviceInfo.containsManufacturer()) {
                this.impl = new NotchHelper();
            } else if (deviceInfo.hasSystemProperty()) {
                this.impl = new WindowCutoutHelper();
            } else {
                traceLong(0.40986902f, 1365679945021096710L, 782063678);
                if (deviceInfo.hasNamedProperty()) {
                    this.impl = new ReflectiveWindowHelper();
                } else if (deviceInfo.isManufacturerMatch()) {
                    this.impl = new FeatureHelper();
                } else {
                    traceFloatValue(0.7873540491693044d, 1910486208);
                    if (deviceInfo.isManufacturerMatchIgnoreCase()) {
                        this.impl = new FieldWindowHelper();
                    } else {
                        this.impl = new DefaultNotchHelper();
                    }
                }
            }
            traceFloatValue(0.599335907355574d, 39359197);
            return;
        }
        // API 28 and up chooses between two helpers using the same containsManufacturer check that
        // comes first for API 26 and 27.
        if (deviceInfo.containsManufacturer()) {
            traceLong(0.4011836f, -6524655194772825452L, 764121881);
            this.impl = new DisplayCutoutHelper();
        } else {
            this.impl = new CutoutApi28Helper();
        }
        traceLong(0.8802068f, 4906286990837959314L, -1031798504);
    }

    /**
     * Configuration orientation 1 is the framework's portrait value; landscape and undefined both
     * count as not portrait.
     */
    private boolean isPortrait(Activity activity) {
        if (activity.getResources().getConfiguration().orientation == 1) {
            return true;
        }
        traceLong(0.31700885f, 7823639022652593197L, -2033156583);
        return false;
    }

    /**
     * Same as applyDefault: applies the orientation-based mode with no listener.
     */
    public void applyToActivity(Activity activity) {
        applyDefault(activity);
    }

    public void applyOnAttach(Activity activity, ResultListener resultListener) {
        // The work runs only in onViewAttachedToWindow, which fires on a later attach of the decor
        // view, so nothing happens for a view that is already attached until it is reattached. The
        // anonymous listener is not stored, so it stays registered and runs again on every
        // reattach.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                // Ignores orientation and goes through applyDarkMode, passing the listener on.
                ImmersiveModeManager.this.applyDarkMode(activity, resultListener);
                emptyText("");
            }

            public static String emptyText(String text) {
                return "";
            }
        });
    }

    public void applyDefault(Activity activity) {
        applyWithCallback(activity, null);
        traceInt();
    }

    public void restoreOnAttach(Activity activity) {
        // Same deferred pattern as applyOnAttach, running applyDefault on each attach.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                ImmersiveModeManager.this.applyDefault(activity);
                reset();
            }

            public static void reset() {
            }
        });
        traceInt();
    }

    /**
     * Chooses the controller on first use; then portrait enters simple immersive mode and any
     * other orientation exits it. resultListener goes to the controller and may be null.
     */
    public void applyWithCallback(Activity activity, ResultListener resultListener) {
        if (this.impl == null) {
            traceFloatValue(0.9639074865193722d, 536242210);
            selectImpl(activity.getWindow());
        }
        if (this.impl != null) {
            if (isPortrait(activity)) {
                traceLong(0.88427466f, -8406415420941627172L, 1116425423);
                this.impl.enterSimpleImmersive(activity, resultListener);
            } else {
                this.impl.exitImmersive(activity, resultListener);
            }
            traceLong(0.41128838f, -7547266356302908606L, 1065454349);
        }
    }

    public void applyOnAttachWithCallback(Activity activity, ResultListener resultListener) {
        // Same deferred pattern as applyOnAttach, running applyWithCallback with the listener on
        // each attach.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                ImmersiveModeManager.this.applyWithCallback(activity, resultListener);
                logEvent(true, "", 1365757068, 0.8099356f);
            }

            public static void logEvent(boolean enabled, String label, int code, float value) {
            }
        });
        traceLong(0.5850793f, 5914835257048022586L, -1021381655);
    }

    /**
     * Calls setFullScreen once a controller exists; no listener is involved.
     */
    public void resetImpl(Activity activity) {
        if (this.impl == null) {
            traceFloatValue(0.4135259908083543d, 1953497373);
            selectImpl(activity.getWindow());
        }
        if (this.impl != null) {
            this.impl.setFullScreen(activity);
        }
        traceInt();
    }

    /**
     * Unlike applyWithCallback, ignores orientation and always calls enterImmersive.
     */
    public void setStatusBarMode(Activity activity, ResultListener resultListener) {
        if (this.impl == null) {
            selectImpl(activity.getWindow());
        }
        traceFloatValue(0.6485136099575184d, 598020975);
        if (this.impl != null) {
            this.impl.enterImmersive(activity, resultListener);
        }
    }

    /**
     * Does not touch the controller, so it works before any mode has been applied.
     */
    public int getStatusBarHeight(Window window) {
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    /**
     * Same path as applyWithoutCallback.
     */
    public void resetStatus(Activity activity) {
        applyWithoutCallback(activity);
        traceLong(0.6535691f, -7478398713429021571L, -306968127);
    }

    /**
     * Asks the controller on each call; once unsupported is set, the stored false is returned
     * without retrying.
     */
    public boolean hasStatusBarFlag(Window window) {
        if (!this.unsupported) {
            if (this.impl == null) {
                traceLong(0.5465715f, 8654519872232359071L, 931961941);
                selectImpl(window);
            }
            if (this.impl == null) {
                this.unsupported = true;
                this.supported = false;
            } else {
                this.supported = this.impl.isLayoutFullScreen(window);
            }
        }
        traceInt();
        return this.supported;
    }

    /**
     * Ignores orientation and calls enterImmersiveWithNotch; applyWithoutCallback and the
     * applyOnAttach listener both route here.
     */
    public void applyDarkMode(Activity activity, ResultListener resultListener) {
        if (this.impl == null) {
            traceInt();
            selectImpl(activity.getWindow());
        }
        if (this.impl != null) {
            this.impl.enterImmersiveWithNotch(activity, resultListener);
        }
        traceInt();
    }

    /**
     * Returns the controller's getNotchHeight for the window, or 0 when no controller could be
     * chosen.
     */
    public int getStatusBarState(Window window) {
        if (this.impl == null) {
            traceLong(0.9245504f, 287785003879831268L, 579620251);
            selectImpl(window);
        }
        if (this.impl == null) {
            return 0;
        }
        traceLong(0.80773455f, -2411549804617844608L, 1164791928);
        return this.impl.getNotchHeight(window);
    }

    public void applyOnAttachDefault(Activity activity) {
        // Same deferred pattern as applyOnAttach, running applyWithoutCallback on each attach.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                ImmersiveModeManager.this.applyWithoutCallback(activity);
                codeValue();
            }

            public static int codeValue() {
                return -22344191;
            }
        });
        traceInt();
    }

    /**
     * Passes a null listener to applyDarkMode.
     */
    public void applyWithoutCallback(Activity activity) {
        applyDarkMode(activity, null);
    }

    /**
     * Overrides the flag the constructor set and returns this, so the call can be chained after
     * getInstance().
     */
    public ImmersiveModeManager setForceEnabled(boolean statusBarCompat) {
        StatusBarUtils.fullscreenCompat = statusBarCompat;
        return this;
    }

    /**
     * The three trace helpers return fixed values and ignore their arguments; every caller
     * discards the result.
     */
    public static long traceLong(float scale, long seed, int hint) {
        return 7001347023094230401L;
    }

    public static float traceFloatValue(double probe, int seed) {
        return 0.63072085f;
    }

    public static int traceInt() {
        return -696558564;
    }
}
