/*
 * Builds a vertical layout for a feed ad (title, the ad's own view, description, action button),
 * puts it in the container in place of whatever was there, and registers it through the binder so
 * the ad network tracks shows and clicks. The callback hears of a missing input as an error, and
 * of the user's dislike as a close or a dislike, depending on its type.
 */
package app.ads7;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

import app.ads2.NativeAdBinder;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * Draws a self-rendered feed ad into its container (title, description, the ad's image, its action
 * button), registers the views for the ad's show and click tracking, and closes the ad on its dislike
 * (its close control), as FeedAdAdapter2 does for the express ad.
 */
public class DensityUtil {

    public static void bindFeedAd(Activity activity, int adType, ViewGroup container, TTFeedAd ad,
                                  NativeAdBinder binder, QfqAdLoader.QfqFeedCallback callback) {
        // Any missing part fails fast with code 404; a null callback means the failure goes
        // unreported.
        if (activity == null || container == null || ad == null || binder == null) {
            if (callback != null) {
                callback.onAdError(404, "no feed ad");
            }
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        layout.addView(title);
        View image = ad.getAdView();
        if (image != null) {
            // A view can have only one parent, so the ad view is first detached from wherever an
            // earlier binding put it; adding it while still attached would throw.
            if (image.getParent() instanceof ViewGroup) {
                ((ViewGroup) image.getParent()).removeView(image);
            }
            layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView description = new TextView(activity);
        description.setText(ad.getDescription());
        layout.addView(description);
        Button action = new Button(activity);
        action.setText(ad.getButtonText());
        layout.addView(action);
        // Emptied first so that binding again into the same container replaces the old ad instead
        // of stacking a second one.
        container.removeAllViews();
        container.addView(layout);
        List<View> clickViews = new ArrayList<>();
        // The whole layout is the click area, while the button is registered separately as the
        // creative (action) view.
        clickViews.add(layout);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(action);
        binder.registerViewForInteraction(activity, container, clickViews, creativeViews, null, null, null);
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // On dislike the ad is removed from view; BaseFeedListener is checked first, and a
                // callback of neither type hears nothing.
                container.removeAllViews();
                if (callback instanceof BaseFeedListener) {
                    ((BaseFeedListener) callback).onAdClosed();
                } else if (callback instanceof QfqAdLoader.QfqNativeFeedCallback) {
                    ((QfqAdLoader.QfqNativeFeedCallback) callback).onDislike();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
