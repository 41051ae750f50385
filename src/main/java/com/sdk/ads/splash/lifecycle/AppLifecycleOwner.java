/*
 * Keeps one app-wide LifecycleOwner whose state follows how many of the app's screens are started.
 * init hooks it into the Application's activity callbacks once; later calls do nothing. Each
 * screen start raises a shared counter and each stop lowers it. Only the first start and the last
 * stop move the registry, so observers see ON_START and ON_STOP once per foreground stay.
 */
package com.sdk.ads.splash.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The app's lifecycle as a whole: STARTED while any of its screens is started, CREATED when all
 * are stopped (the app went to the background). init registers it with the Application.
 */
public final class AppLifecycleOwner implements LifecycleOwner {

    private static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    /**
     * Set on the first register, so that repeated init calls add no second set of callbacks.
     */
    private boolean registered;
    /**
     * Number of screens now between start and stop.
     */
    private int started;

    private AppLifecycleOwner() {
    }

    public static AppLifecycleOwner get() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.register(application);
    }

    private synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        // Moves the owner to CREATED as soon as init runs, before any screen has started.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Post-increment: only the 0 to 1 step fires ON_START, so a second screen starting
                // over a visible one (1 to 2) changes nothing.
                if (started++ == 0) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // A stop with no counted start (a screen started before init) leaves the count at
                // zero. Example: A starts (1), B starts (2), A stops (1), B stops (0, ON_STOP).
                if (started > 0 && --started == 0) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
