/*
 * Provides a service that cannot be bound, since onBind returns null, and whose start handling is
 * the framework default. Its static helpers take arguments, ignore them and return fixed values:
 * an empty string, false and true.
 */
package app.sdk.newcomer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class StubService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public static String getEmptyText(boolean a, String b, float c, double d) {
        return "";
    }
    public static boolean isMatched(String a, String b, String c) {
        return false;
    }
    public static boolean isEnabledFlag(boolean a, boolean b, long c, float d) {
        return true;
    }
}
