// Stand-in shared by the ad network SDK stand-ins in stubs/ (ByteDance/GroMore, GDT, Kuaishou, Baidu,
// Huawei, vivo, Noah): not a real SDK. It builds the plain placeholder that every stand-in shows in place of
// a real ad (a solid-coloured view with the word "Ad" and a close control) and posts the SDK callbacks on the
// main looper, as the real SDKs deliver them.
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    /** Tag of the placeholder's ad body (click it to click the ad). */
    public static final String TAG_AD = "standin_ad";
    /** Tag of the placeholder's close control. */
    public static final String TAG_CLOSE = "standin_ad_close";
    /** How long a placeholder video "plays" before it counts as watched (and a reward is earned). */
    public static final long VIDEO_MILLIS = 3000L;
    /** How long a placeholder splash counts down before it closes by itself. */
    public static final long SPLASH_MILLIS = 5000L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int sequence;

    private PlaceholderAd() {
    }

    /** Runs the callback later on the main looper, as an SDK callback. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    /** A new request id, as the networks hand back with each ad. */
    public static synchronized String nextRequestId(String network) {
        sequence++;
        return network + "-standin-" + sequence;
    }

    /**
     * A placeholder ad view: solid colour, the word "Ad" (with the network's name), a close control.
     * onClick runs when the body is tapped, onClose when the close control is tapped (either may be null).
     */
    public static FrameLayout create(Context context, String network, int color, Runnable onClick, Runnable onClose) {
        FrameLayout root = new FrameLayout(context);
        root.setTag(TAG_AD);
        root.setBackgroundColor(color);
        root.setMinimumHeight(dp(context, 60));
        TextView label = new TextView(context);
        label.setText("Ad · " + network);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setTag(TAG_CLOSE);
        close.setText("×");
        close.setContentDescription("close");
        close.setTextColor(Color.WHITE);
        close.setPadding(dp(context, 8), dp(context, 4), dp(context, 8), dp(context, 4));
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (onClick != null) {
            root.setOnClickListener(v -> onClick.run());
        }
        if (onClose != null) {
            close.setOnClickListener(v -> onClose.run());
        }
        return root;
    }

    /** Lays a full-screen placeholder over the activity's content, as a full-screen/reward/interstitial ad. */
    public static FrameLayout showOver(Activity activity, String network, int color, Runnable onClick, Runnable onClose) {
        FrameLayout view = create(activity, network, color, onClick, onClose);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Runs once when the view is attached to a window (at once, posted, if it already is). */
    public static void onAttached(View view, Runnable runnable) {
        if (view.isAttachedToWindow()) {
            post(runnable);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(runnable);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
