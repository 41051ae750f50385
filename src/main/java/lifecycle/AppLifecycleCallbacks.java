package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import app.common.AppKeys;

/**
 * Counts the time the app is in use: while any of its screens is in front, the time adds up in
 * APP_USE_TIME, and also in TEENAGER_MODE_USE_TIME while teenager mode is on (a password is stored).
 * The main screen reads both for its teenager-mode and anti-addiction tips.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private int started;
    private long since;

    public AppLifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (started++ == 0) {
            since = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (started > 0 && --started == 0) {
            addUseTime(SystemClock.elapsedRealtime() - since);
        }
    }

    private void addUseTime(long millis) {
        if (millis <= 0) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(AppKeys.APP_USE_TIME, mmkv.decodeLong(AppKeys.APP_USE_TIME) + millis);
        if (!StringUtils.isEmpty(mmkv.decodeString(AppKeys.TEENAGERS_PASSWORD))) {
            mmkv.encode(AppKeys.TEENAGER_MODE_USE_TIME, mmkv.decodeLong(AppKeys.TEENAGER_MODE_USE_TIME) + millis);
        }
    }

    public Application getApplication() {
        return application;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
