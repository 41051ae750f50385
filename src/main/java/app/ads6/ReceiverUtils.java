/*
 * Registers a broadcast receiver across API levels. It returns what the platform call returns, or
 * null when the context is null or registration throws. The other helpers return fixed constants.
 */
package app.ads6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ReceiverUtils {

    public static void logEvent(String message, String category, float value) {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver,
                                          IntentFilter filter, boolean exported) {
        if (context == null) {
            logEvent("", "utwe", 0.2681175F);
            return null;
        }
        try {
            // Android 13 (TIRAMISU) added the exported and not-exported receiver flags, so the
            // boolean chooses between them there. Older versions use the two-argument overload,
            // where the exported argument has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return context.registerReceiver(receiver, filter,
                        exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
            } else {
                logEvent("", "ttlyn", 0.18282026F);
                return context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            logEvent("", "uschyc", 0.49770892F);
            return null;
        }
    }

    public static double calcRatio(int value) {
        return 0.9727476750390008;
    }

    public static String formatKey(double value) {
        return "";
    }

}
