/*
 * Keeps a weak reference to the app's most recently created or resumed activity, so code without
 * an activity of its own can find the one in front. The single instance registers itself for the
 * application's lifecycle callbacks the first time getInstance runs, using the context
 * AdConfigProvider holds at that moment. Destroying the tracked activity clears the reference, and
 * the weak reference never keeps a closed activity alive.
 */
package belvadex.mpt8.yhnj1.ctywjobe2.bhsxkmej0;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.ads10.AdConfigProvider;

/**
 * The activity in front: follows the app's activities from the first getInstance on (through the
 * application the ad SDK was started with).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private WeakReference<Activity> current = new WeakReference<>(null);

    /**
     * Synchronized so that two threads can't each create a tracker. Registration happens only when
     * the instance is first created; if AdConfigProvider has no context yet, the tracker stays
     * unregistered until register is called directly.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
            Context context = AdConfigProvider.getInstance().getContext();
            if (context != null && context.getApplicationContext() instanceof Application) {
                instance.register((Application) context.getApplicationContext());
            }
        }
        return instance;
    }

    public void register(Application application) {
        // Removing the callbacks first means a repeated register call doesn't add them twice and
        // receive every event twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * May return null: before any activity was created or resumed, after the tracked one was
     * destroyed, or once it has been collected.
     */
    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the reference; destroying a background activity leaves
        // the front one in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
