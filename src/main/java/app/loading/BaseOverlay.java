/*
 * Base for overlays that inflate one loading layout into a parent ViewGroup. attach must run
 * before a subclass's onStateChanged or onDetach, because it sets the weak parent and activity
 * references and the content view those methods use.
 */
package app.loading;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.ads4.PayChannelConstants;

import lib.loading.core.AppResources;

public abstract class BaseOverlay {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    public WeakReference<ViewGroup> parentGroup = null;

    public PayChannelConstants handler = new PayChannelConstants();
    public View contentView;
    public WeakReference<Activity> activityRef = null;
    public Runnable pendingTask;

    public void attach(ViewGroup parent) {
        parentGroup = new WeakReference<>(parent);
        // The parent's context is cast to Activity, so attach expects a parent hosted in an
        // Activity; any other context throws ClassCastException.
        activityRef = new WeakReference<>((Activity) parentGroup.get().getContext());
        // Inflation happens once per instance, and later attach calls reuse the same view.
        if (contentView == null) {
            contentView = LayoutInflater.from(parentGroup.get().getContext()).inflate(AppResources.layout.qfq_view_loading, null);
        }
    }

    public abstract void onStateChanged(int newState);

    public abstract void onDetach();
}
