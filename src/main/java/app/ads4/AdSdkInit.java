/*
 * Static entry points for setting up and refreshing the ad configuration through the
 * AdConfigProvider singleton, plus a main-process check and X5 web core setup. init hands the
 * application, the config and an optional error listener to the provider. start can then add
 * another listener and calls ConfigSync.fetchConfig only after the provider holds a context.
 * updateConfig and registerListener delegate directly to the provider.
 */
package app.ads4;

import android.app.ActivityManager;
import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import app.ads2.ErrorListener;
import app.ads2.AdConfig2;

import app.build.StringDecoder;

import app.ads10.AdConfigProvider;

/**
 * SDK初始化相关
 */
public class AdSdkInit {
    /**
     * Looks up this process's pid among the running app processes and treats it as the main
     * process only if its name equals the package name. It returns false when the pid is not
     * listed.
     */
    public static boolean isMainProcess(Application application) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return application.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    public static void init(Application app, AdConfig2 config, ErrorListener listener) {
        AdConfigProvider.getInstance().init(app, config, listener);
    }

    public static void init(Application app, AdConfig2 config) {
        // The same as the three-argument init, with no error listener.
        init(app, config, null);
    }

    /** Loads the ad config again (after the SDK was initialized); the listener hears a failure. */
    public static void start(ErrorListener listener) {
        if (listener != null) {
            AdConfigProvider.getInstance().registerListener(listener);
        }
        // The context is null-checked, so calling start before init skips the fetch, although the
        // listener is still registered.
        android.content.Context context = AdConfigProvider.getInstance().getContext();
        if (context != null) {
            ConfigSync.fetchConfig(context);
        }
    }

    public static void initX5(Application app) {
        HashMap<String, Object> map = new HashMap<>();
        // Turns on two TBS settings before the X5 environment is initialized, since
        // initTbsSettings is called ahead of initX5Environment.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        QbSdk.initTbsSettings(map);

        // Both callbacks are empty, so the result of the X5 initialization is not observed here.
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(app, preInitCallback);
    }

    /**
     * 更新配置
     */
    public static void updateConfig(Application app, AdConfig2 config) {
        AdConfigProvider.getInstance().updateConfig(app, config);
    }

    /**
     * 注册一个监听
     */
    public static void registerListener(ErrorListener listener) {
        AdConfigProvider.getInstance().registerListener(listener);
    }

}
