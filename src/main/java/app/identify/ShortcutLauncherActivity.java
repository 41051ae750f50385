/*
 * Looks up this package's launch activity through PackageManager, builds an explicit intent for
 * that class, copies over extras chosen by the source extra, starts it and closes itself.
 */
package app.identify;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.activity.BaseActivity;
import com.app.identify.AppResources;

/**
 * Forwards shortcut and app widget launches to the app's launcher activity.
 */
public class ShortcutLauncherActivity extends BaseActivity {

    private static final String TAG = ShortcutLauncherActivity.class.getSimpleName();
    /**
     * Public and filled during onInit; targetIntent stays null when the launch class cannot be
     * resolved.
     */
    public Intent targetIntent = null;
    public String launchClassName;
    public Bundle dataBundle = null;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Any failure here, such as no launch intent for the package or a class that cannot be
        // loaded, is printed and leaves targetIntent null.
        try {
            PackageManager pm = getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(getPackageName());
            launchClassName = intent.getComponent().getClassName();
            String className = "className--->" + launchClassName;
            if (!StringUtils.isEmpty(launchClassName)) {
                targetIntent = new Intent(this, Class.forName(launchClassName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getIntent() != null) {
            String source = getIntent().getStringExtra("source");
            if (!StringUtils.isEmpty(source)) {
                // Only "shortcut" and "appWidget" are handled: a shortcut passes on its
                // shortcutId, a widget its dataBundle, and both pass source on. Other source
                // values add no extras.
                switch (source) {
                    case "shortcut": {
                        String shortcutId = getIntent().getStringExtra("shortcutId");
                        if (!StringUtils.isEmpty(shortcutId)) {
                            targetIntent.putExtra("shortcutId", shortcutId);
                        }
                        targetIntent.putExtra("source", source);
                        break;
                    }
                    case "appWidget": {
                        Bundle data = getIntent().getBundleExtra("dataBundle");
                        if (data != null) {
                            targetIntent.putExtra("dataBundle", data);
                        }
                        targetIntent.putExtra("source", source);
                        break;
                    }
                }

            }
        }
        // Started only when an intent was built; this activity then finishes so it does not stay
        // in the back stack.
        if (targetIntent != null) {
            startActivity(targetIntent);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_app_weight_data_transfer;
    }
}
