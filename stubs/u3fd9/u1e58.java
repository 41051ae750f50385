// Stand-in for the vivo ad SDK (com.vivo.mobilead, whose splash classes are named u1b8a/u3fd9 in its build),
// which is not on Maven Central: not the real SDK. Only the members the app calls; the splash is a plain
// placeholder (standin.ads.PlaceholderAd).
package u3fd9;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import standin.ads.PlaceholderAd;

/**
 * The splash: 㭐() loads it (a request without a position id fails, code 402), hands the placeholder view
 * to the listener and reports it shown when attached; a tap is a click, the close control a skip, the end
 * of the count-down a time-over. ᢈ() destroys it.
 */
public class u1e58 {
    private final Activity activity;
    private final u6c6 listener;
    private final u1b8a.u1e58 request;
    private boolean done;
    private final Runnable countDown = () -> finish(false);

    public u1e58(Activity activity, u6c6 listener, u1b8a.u1e58 request) {
        this.activity = activity;
        this.listener = listener;
        this.request = request;
    }

    public int getPrice() {
        return 0;
    }

    public void 㭐() {
        PlaceholderAd.post(() -> {
            if (request == null || request.getPosId() == null || request.getPosId().isEmpty()) {
                listener.Ṙ(new u1b8a.ue88(402, "no position id"));
                return;
            }
            View view = PlaceholderAd.create(activity, "vivo splash", Color.rgb(0x39, 0x49, 0xAB),
                    () -> {
                        if (!done) {
                            listener.onAdClick();
                        }
                    },
                    () -> finish(true));
            PlaceholderAd.onAttached(view, () -> {
                if (!done) {
                    listener.onAdShow();
                    PlaceholderAd.postDelayed(countDown, PlaceholderAd.SPLASH_MILLIS);
                }
            });
            listener.ۆ(view);
        });
    }

    private void finish(boolean skipped) {
        if (done) {
            return;
        }
        done = true;
        PlaceholderAd.cancel(countDown);
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public void ᢈ() {
        done = true;
        PlaceholderAd.cancel(countDown);
    }
}
