/*
 * Shows short toasts with the application context when there is one, otherwise with the given
 * context. Calls made off the main thread are posted to the main looper. show and showMessage pass
 * straight through to showToast.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whatever thread asks.
 */
public class ToastHelper {

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        // A null context, or a null or empty message, shows nothing.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A toast needs a looper thread, so a call from any other thread posts the same toast to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
        }
    }
}
