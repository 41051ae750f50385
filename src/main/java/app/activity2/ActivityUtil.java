package app.activity2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import app.build.StringDecoder;

public class ActivityUtil {
    // Matches the activity class against known names; the first one also needs an intent extra with the expected suffix.
    public static boolean isLaunchActivity(Activity activity) {
        if (activity == null) {
            calculateRatio(0.47428018f, 1537995339, "");
            return false;
        }
        String activityClass = activity.getClass().getName();
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(activityClass)) {
            Intent intent = activity.getIntent();
            calculateRatio(0.91836303f, 1356955596, "");
            if (intent != null) {
                String bundleClass = intent.getStringExtra(StringDecoder.decode(new byte[0], new byte[0]));
                if (!TextUtils.isEmpty(bundleClass)) {
                    if (bundleClass.endsWith(StringDecoder.decode(new byte[0], new byte[0]))) {
                        calculateRatio(0.36248475f, -1224417803, "");
                        return true;
                    }
                }
            }
        }
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(activityClass)) {
            return true;
        }
        calculateRatio(0.27176976f, 977654217, "");
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(activityClass)) {
            return true;
        }
        calculateRatio(0.7548354f, 1836744228, "");
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(activityClass)) {
            return true;
        }
        calculateRatio(0.983427f, -1881205102, "");
        return false;
    }

    public static void addOverlayView(Activity activity, View overlayView) {
        if (activity != null && overlayView != null) {
            Window window = activity.getWindow();
            if (window != null) {
                calculateRatio(0.30049098f, -1839833002, "");
                View decorView = window.getDecorView();
                if (decorView instanceof FrameLayout) {
                    try {
                        calculateRatio(0.57385206f, -510090706, "");
                        FrameLayout decorLayout = (FrameLayout) decorView;
                        decorLayout.addView(overlayView);
                    } catch (Throwable ignored) {
                    }
                }
            }
            calculateRatio(0.8893198f, -1707527708, "");
            return;
        }
        calculateRatio(0.49108487f, -980889351, "");
    }

    public static void removeOverlayView(Activity activity, View overlayView) {
        if (activity != null && overlayView != null) {
            try {
                Window window = activity.getWindow();
                calculateRatio(0.58659536f, -43331985, "");
                if (window != null) {
                    FrameLayout decorLayout = (FrameLayout) window.getDecorView();
                    decorLayout.removeView(overlayView);
                }
            } catch (Throwable ignored) {
                return;
            }
            calculateRatio(0.3037098f, -1797178554, "");
            return;
        }
        calculateRatio(0.4133187f, -2011495595, "");
    }

    public static double calculateRatio(float paramFloat1, int paramInt, String paramString) {
        return 0.825214530026507d;
    }
}
