package app.ads.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.tracking.AdCallbacks;

import app.api.ServiceManager;

import app.dialog3.AdRequest;

/**
 * A native feed ad drawn into this view through the ad service (AdService.loadNativeFeedAd). The
 * listener hears errors and the show.
 */
public class NativeFeedView extends FrameLayout {

    private AdCallbacks.NativeFeedListener listener;

    public NativeFeedView(@NonNull Context context) {
        this(context, null);
    }

    public NativeFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AdCallbacks.NativeFeedListener listener) {
        this.listener = listener;
    }

    /** Loads only inside an Activity and with an ad service registered. */
    public void load() {
        Context context = getContext();
        if (context instanceof Activity && ServiceManager.getAdService() != null) {
            ServiceManager.getAdService().loadNativeFeedAd(new AdRequest((Activity) context, this),
                    listener != null ? listener : new AdCallbacks.NativeFeedListener() {
                    });
        }
    }

    public void loadAd() {
        load();
    }
}
