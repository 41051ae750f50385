/*
 * A single countdown shared through getInstance. startCountdown replaces any running timer and
 * tells each listener the full time at once, then every 100 ms tick, then 0 at the end. Each
 * update is formatted as text before it is handed out.
 */
package app.countdown;

import android.os.CountDownTimer;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.identify.main.AppResources;

/**
 * The membership coupon's countdown, shared by the membership page and its purchase dialog: one
 * timer ticking every 100 ms on the main looper, told to every listener added.
 */
public final class CouponCountdownTimer {
    private static final CouponCountdownTimer INSTANCE = new CouponCountdownTimer();
    private static final long TICK_MS = 100;

    /**
     * A copy-on-write list lets listeners remove themselves from inside onTimeChanged while they
     * are being notified.
     */
    private final List<CountdownListener> listeners = new CopyOnWriteArrayList<>();
    private CountDownTimer timer;

    private CouponCountdownTimer() {
    }

    public static CouponCountdownTimer getInstance() {
        return INSTANCE;
    }

    public void addListener(CountdownListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CountdownListener listener) {
        listeners.remove(listener);
    }

    /** Starts counting down from the given time, replacing a countdown that runs. */
    public void startCountdown(long millis) {
        // Cancelling first means that only one timer ever reports, so two calls do not interleave
        // their ticks.
        stop();
        timer = new CountDownTimer(millis, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                notifyListeners(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // onFinish reports 0 so listeners end on 00, 00 and 0 even if the last tick came
                // before the time ran out.
                notifyListeners(0);
            }
        };
        // The first value is sent before start, so listeners show the full time without waiting
        // for the first tick.
        notifyListeners(millis);
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void notifyListeners(long millis) {
        String divider = Utils.getApp().getString(AppResources.string.pub_identify_time_divider_symbol);
        // For 125300 ms: 125300/60000 = 2 gives "02", 125300/1000 = 125 and 125 % 60 = 5 gives
        // "05", 125300/100 = 1253 and 1253 % 10 = 3 gives "3", joined by the divider. Minutes are
        // not wrapped, so 3600000 ms shows 60.
        String text = String.format(Locale.ROOT, "%02d", millis / 60000) + divider
                + String.format(Locale.ROOT, "%02d", millis / 1000 % 60) + divider
                + (millis / 100 % 10);
        for (CountdownListener listener : listeners) {
            listener.onTimeChanged(text);
        }
    }
}
