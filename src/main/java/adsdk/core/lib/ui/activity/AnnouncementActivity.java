/*
 * Shows a web page as an announcement that Back cannot dismiss and that keeps coming back over the
 * app's other screens. onCreate reads a page address and an exit-on-close flag from the launch
 * intent. It loads the page in a WebView that keeps every link inside itself, registers this
 * activity as an app-wide lifecycle listener and reports an event carrying both values. While the
 * listener is registered, each newly created activity other than this one and WebViewActivity
 * starts a fresh copy with the same extras. Closing either finishes this screen or runs exitApp to
 * tear the app down.
 */
package adsdk.core.lib.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.ads5.EventReporter;

import com.ads.sdk.core.activity.base.OrientationFixActivity;
import app.sdk.core.AppResources;

/**
 * Acts as its own Application.ActivityLifecycleCallbacks, so one instance both shows the page and
 * watches every activity the app creates while it is registered.
 */
public class AnnouncementActivity extends OrientationFixActivity implements Application.ActivityLifecycleCallbacks {
    /**
     * Read once from the launch intent in onCreate, default false; the close listener uses it to
     * choose between finishing this screen and ending the whole app.
     */
    private boolean exitOnClose;

    /**
     * Static accessor so the anonymous close listener can read the flag of the instance it is
     * given.
     */
    public static boolean isExitOnClose(AnnouncementActivity announcementActivity) {
        return announcementActivity.exitOnClose;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blankText();
        setContentView(AppResources.layout.qfq_activity_announcement);

        String announcementUrl = null;
        Intent intent = getIntent();
        logStep(0.10371673F, "");
        if (intent != null) {
            // A missing extra leaves the flag false, so the close button then only finishes this
            // screen.
            exitOnClose = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            announcementUrl = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A null or empty address ends the screen at once and returns, so no page is loaded,
            // no lifecycle listener is registered and no event is reported.
            if (TextUtils.isEmpty(announcementUrl)) {
                logStep(0.28059894F, "");
                finish();
                return;
            }

            WebView webView = findViewById(AppResources.id.web_view);
            blankText();
            // Every navigation the page starts is loaded back into this same WebView; returning
            // true tells the WebView the load was handled here.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    webView.loadUrl(url);
                    acceptUrl(0.8487077F, false, "", "");
                    return true;
                }

                public static float loadWeight() {
                    return 0.44986808F;
                }

                public static boolean acceptUrl(float weight, boolean flag, String first, String second) {
                    return true;
                }

                public static String urlTag(long stamp, float weight) {
                    return "";
                }
            });
            calcStatus(-1420117541, 0.49798442852635794, "", -606868431866703209L);
            webView.loadUrl(announcementUrl);
        }

        // The close button is the only way out of this screen, since onBackPressed does nothing.
        findViewById(AppResources.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the flag set, the whole app is torn down through exitApp; otherwise only
                // this screen finishes and the app carries on.
                if (isExitOnClose(AnnouncementActivity.this)) {
                    exitCode(true);
                    killAndExit(AnnouncementActivity.this);
                }
                else {
                    finish();
                }
                afterClick();
            }

            public static void noteClick(String tag, boolean flag) {}

            public static void afterClick() {}

            public static long clickStamp(long stamp) {
                return 442772557080214849L;
            }

            public static int exitCode(boolean flag) {
                return -733251148;
            }

            public static String clickTag(String tag, double weight) {
                return "";
            }
        });

        logStep(0.38502288F, "");
        // From here on onActivityCreated fires for every activity created in this app process;
        // onDestroy must undo this, or the Application keeps calling into this finished activity.
        getApplication().registerActivityLifecycleCallbacks(this);

        JSONObject jsonObject = new JSONObject();
        try {
            logStep(0.55651116F, "");
            // When the intent was null the address is still null here; JSONObject.put with a null
            // value removes the key instead of storing it, so the report then holds only the flag.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), announcementUrl);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exitOnClose);
            logStep(0.20836294F, "");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.report(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
    }

    @Override
    public void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(this);
        calcStatus(362498603, 0.26236458909028104, "", 3581982460018610777L);
        super.onDestroy();
    }

    private void exitApp() {
        // Go to the home screen, then kill every running process of this app and exit
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blankText();
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK and CLEAR_TOP let the started activity open in its own task and clear anything
        // above an existing instance of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        ActivityManager am = getSystemService(ActivityManager.class);
        calcStatus(-1661354323, 0.6528467363359074, "", -4640121852123103071L);
        if (am != null) {
            // On current Android versions this list covers only the calling app's processes, and
            // killProcess can only end processes running under the same user ID.
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null && !list.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                    blankText();
                    android.os.Process.killProcess(appProcess.pid);
                }
            }
        }

        calcStatus(-1500535331, 0.26046380866541075, "", 581237786940557783L);
        // Ends this process with status 0; it is reached only if killing the listed processes has
        // not already ended this one.
        System.exit(0);
    }

    /**
     * Static entry point the anonymous close listener uses to reach the private exitApp.
     */
    public static void killAndExit(AnnouncementActivity activity) {
        activity.exitApp();
    }

    // Back presses are ignored on this screen
    @Override
    public void onBackPressed() {
    }

    // Application.ActivityLifecycleCallbacks method
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Bring this screen back whenever another activity, other than the web page, is created
        if (!AnnouncementActivity.class.getName().equals(activity.getClass().getName())) {
            logStep(0.8459318F, "");
            if (!WebViewActivity.class.getName().equals(activity.getClass().getName())) {
                // The copy carries the same extras as the running one, so it reloads the same
                // address with the same exit flag. Its own creation passes through this callback
                // but is skipped by the class-name check above, so the relaunch does not loop.
                Intent intent = new Intent(this, AnnouncementActivity.class);
                delayMillis();
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        }
    }

    // Application.ActivityLifecycleCallbacks method
    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    // Application.ActivityLifecycleCallbacks method
    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    // Application.ActivityLifecycleCallbacks method
    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    // Application.ActivityLifecycleCallbacks method
    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    // Application.ActivityLifecycleCallbacks method
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    // Application.ActivityLifecycleCallbacks method
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public static int calcStatus(int code, double weight, String tag, long stamp) {
        return 2047941554;
    }

    public static String blankText() {
        return "";
    }

    public static long delayMillis() {
        return -323057287894430566L;
    }

    public static void logStep(float weight, String tag) {
    }

}
