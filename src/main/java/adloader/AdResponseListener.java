package adloader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.DeviceStatus;
import vch.qqf.common.ad.AdManager;

/**
 * The splash's decision whether a splash ad is shown (when the splash manager does not show it in
 * place): onLoadSuccess when ads are on for the splash's ad code, onLoadFailed when they are not,
 * onLoadStart when no decision came within the timeout.
 */
public class AdResponseListener {

    public interface Callback {
        void onLoadStart();

        void onLoadSuccess(boolean showAd);

        void onLoadFailed(String adId);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private boolean answered;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void loadAd(Activity activity, String adCode, long timeout) {
        answered = false;
        handler.postDelayed(() -> answer(null, false), timeout);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (DeviceStatus.isConnected() && !AdManager.getInstance().isIgnoreAd(adCode)) {
            answer(true, true);
        } else {
            answer(false, true);
        }
    }

    private void answer(Boolean show, boolean inTime) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        handler.removeCallbacksAndMessages(null);
        if (!inTime) {
            callback.onLoadStart();
        } else if (show) {
            callback.onLoadSuccess(true);
        } else {
            callback.onLoadFailed(null);
        }
    }
}
