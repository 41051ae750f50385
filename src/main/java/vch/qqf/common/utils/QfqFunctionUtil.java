package vch.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 点击与节流
 */
public class QfqFunctionUtil {

    /** Window of the click throttle of setClickEvent, in milliseconds. */
    private static final long CLICK_INTERVAL = 500L;

    /** Throttle key to the time (elapsedRealtime) at which its window ends. */
    private static final Map<Object, Long> windowEnds = new HashMap<>();

    /**
     * Sets a click listener that runs action. Clicks on the same view within 500 ms of the last
     * accepted one are dropped. A null view or action sets nothing.
     */
    public static void setClickEvent(View view, Runnable action) {
        if (view == null || action == null) {
            return;
        }
        view.setOnClickListener(v -> throttle(v, action, CLICK_INTERVAL));
    }

    /**
     * Runs action at once, unless an action under an equal key ran less than durationMs ago;
     * then action is dropped. Keys are compared with equals.
     */
    public static void throttle(Object key, Runnable action, long durationMs) {
        if (action == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        synchronized (windowEnds) {
            Iterator<Map.Entry<Object, Long>> iterator = windowEnds.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue() <= now) {
                    iterator.remove();
                }
            }
            if (windowEnds.containsKey(key)) {
                return;
            }
            windowEnds.put(key, now + durationMs);
        }
        action.run();
    }
}
