/*
 * Forwards each Activity lifecycle callback to an optional inner delegate that can be set or
 * replaced at any time; while it is null, events are simply dropped. After forwarding, the
 * created, started, resumed, stopped and destroyed callbacks also call the static onStateChanged
 * hook, as setDelegate does. That hook has an empty body, so forwarding is the only visible
 * effect.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LifecycleDelegate implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until setDelegate is called, and it may be set back to null; every callback checks it
     * first, so events that arrive while it is null are neither forwarded nor queued.
     */
    private Application.ActivityLifecycleCallbacks delegate;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (delegate != null) {
            delegate.onActivityCreated(activity, savedInstanceState);
        }
        onStateChanged();
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (delegate != null) {
            delegate.onActivityStarted(activity);
        }
        onStateChanged();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (delegate != null) {
            delegate.onActivityResumed(activity);
        }
        onStateChanged();
    }

    /**
     * Unlike most callbacks, this one and onActivitySaveInstanceState forward the event without
     * calling onStateChanged.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (delegate != null) {
            delegate.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (delegate != null) {
            delegate.onActivityStopped(activity);
        }
        onStateChanged();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        if (delegate != null) {
            delegate.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (delegate != null) {
            delegate.onActivityDestroyed(activity);
        }
        onStateChanged();
    }

    /**
     * A replacement takes effect from the next callback on, and the previous delegate receives no
     * further events.
     */
    public void setDelegate(Application.ActivityLifecycleCallbacks delegate) {
        this.delegate = delegate;
        onStateChanged();
    }


    /**
     * Static and without parameters, so it cannot tell which activity or event triggered it.
     */
    public static void onStateChanged() {
    }
}
