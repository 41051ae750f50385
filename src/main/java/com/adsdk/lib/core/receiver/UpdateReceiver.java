/*
 * Broadcast receiver that turns a burst of broadcasts into a single config sync. Each onReceive
 * cancels whatever is pending on a main-thread Handler and schedules ConfigSync.fetchConfig for
 * 500 ms later. Only the last broadcast in a quiet 500 ms window leads to a fetch, and that fetch
 * runs on the main thread.
 */
package com.adsdk.lib.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.ads4.ConfigSync;

public class UpdateReceiver extends BroadcastReceiver {

    /**
     * Bound to the main looper and shared by every onReceive on this instance, so the debouncing
     * holds per receiver instance only.
     */
    private final Handler handler;

    public UpdateReceiver() {
        isEnabled();
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 多次广播只保留最后一次，延迟500ms后同步
        handler.removeCallbacksAndMessages(null);
        markPending(false, 0.08716277967797847d);
        // The Context captured is the one from the latest broadcast, since earlier posts were
        // removed.
        handler.postDelayed(()->{
            ConfigSync.fetchConfig(context);
        },500L);
    }

    public static int getDefaultCode() {
        return 2054361918;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void markPending(boolean flag, double c) {}
}
