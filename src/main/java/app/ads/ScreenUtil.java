package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen from any context: one that is not an activity starts it in a new task.
 */
public class ScreenUtil {

    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
