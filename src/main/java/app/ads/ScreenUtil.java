package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import java.util.List;

/** Screen size, the top activity, and starting an activity from any context. */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** The activity on top of this app's task, or null. */
    public static ComponentName getTopActivity(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = manager == null ? null : manager.getAppTasks();
            if (tasks != null && !tasks.isEmpty()) {
                return tasks.get(0).getTaskInfo().topActivity;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /** Starts the activity; from a context that is not an activity, in a new task. */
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
