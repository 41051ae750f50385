package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

import app.ads6.AppSignature;

/**
 * The app's signature check: the MD5 fingerprint of the certificate the installed app is signed
 * with must be the one the app's config expects; otherwise the app ends itself.
 */
public class AppSignatureUtil {

    /**
     * Compares the app's signing certificate with the expected MD5 fingerprint
     * ("4E:93:..."; case and ':' separators do not matter). A mismatch, an unknown certificate
     * or no expected value ends the app. Answers whether the signature matched.
     */
    public static boolean verifySignature(Context context, String expected) {
        String actual = AppSignature.getSignatureMd5(context, null);
        boolean matches = expected != null && !actual.isEmpty()
                && normalize(actual).equals(normalize(expected));
        if (!matches) {
            killProcessAndTasks(context);
        }
        return matches;
    }

    /**
     * Closes all of the app's tasks (and the activity given) and kills its process.
     */
    public static void killProcessAndTasks(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.AppTask> tasks = manager.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    task.finishAndRemoveTask();
                }
            }
        }
        Process.killProcess(Process.myPid());
    }

    private static String normalize(String fingerprint) {
        return fingerprint.replace(":", "").trim().toUpperCase();
    }
}
