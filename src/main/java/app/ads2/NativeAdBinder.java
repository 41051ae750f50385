/*
 * Contract for binding a native ad to app views: registerViewForInteraction takes the Activity,
 * the ad container, separate lists of clickable, creative and video views, a TTNativeAd listener
 * and a mediation view binder. setListener installs an InteractionListener whose show, error and
 * click callbacks are marked for the main thread.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

import java.util.List;

public interface NativeAdBinder {
    void registerViewForInteraction(
            Activity activity,
            ViewGroup customAdContainer,
            List<View> clickableViews,
            List<View> creativeViews,
            List<View> videoViews,
            TTNativeAd.AdInteractionListener listener,
            IMediationViewBinder viewBinder);

    void setListener(InteractionListener listener);

    void destroy();

    /**
     * All callbacks are guaranteed to run on the main thread.
     */
    interface InteractionListener {
        @MainThread
        <T> void onAdShow(T sdkView);

        @MainThread
        void onError(int code, String message);

        @MainThread
        void onAdClicked();
    }
}
