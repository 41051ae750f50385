/*
 * Shows a full-screen splash screen whose lifetime is controlled by the SplashAdManager singleton.
 * startSplash packs a string and two booleans into an Intent, and onCreate reads them back into
 * the fields. onCreate then prepares the splash container and hands it to showSplashOther. A
 * listener registered at index 0 of the manager closes the activity, with no animation, when
 * onSplashFinished fires. The back key is swallowed in both onKeyDown and onBackPressed, so only
 * that callback ends the screen.
 */
package ad.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.bootstrap.AppResources;

import app.ads.StatusBarUtil;

import callback.CallbackDefaults;

import app.crypto.StringFogHelper;

public class SplashActivity extends FragmentActivity {
    /**
     * Preset by the constructor and replaced in onCreate whenever an Intent exists, even with null
     * if the extra is missing; it is passed to showSplashOther and also compared against a
     * decrypted constant there.
     */
    private String targetUrl;
    /**
     * Read from a boolean extra in onCreate, false when absent, and passed unchanged as the last
     * argument of showSplashOther.
     */
    private boolean forceShow;
    /**
     * Read from a boolean extra in onCreate, false when absent; when true the splash container's
     * padding is cleared on all sides.
     */
    private boolean zeroPadding;

    public SplashActivity() {
        setFlag(true);
        // Gives the field a value for launches that carry no Intent, since onCreate only reads
        // extras when getIntent() is non-null.
        this.targetUrl = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    public static void startSplash(Activity activity, String str, boolean z, boolean z2) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // The three extra keys are decrypted strings that must match the keys onCreate reads, or
        // the fields there fall back to null and false.
        String key = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        setFlag(false);
        activity.startActivity(intent.putExtra(key, str)
                .putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), z)
                .putExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), z2));
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        // Passing 0 and 0 removes the enter animation; onSplashFinished does the same on exit.
        overridePendingTransition(0, 0);
        setFlag(true);
        StatusBarUtil.makeStatusBarTransparent(this);
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN; the feature must be requested
        // before setContentView, which comes after it.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        buildSplashLabel(0.88359517F);
        setContentView(AppResources.layout.activity_qfq_splash_cover);
        if (getIntent() != null) {
            this.targetUrl = getIntent()
                    .getStringExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            this.zeroPadding = getIntent()
                    .getBooleanExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
            trackEvent(912795783, 0.39894366F, false, "");
            this.forceShow = getIntent()
                    .getBooleanExtra(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), false);
        }
        // The cast expects splash_container in the layout to be a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) findViewById(AppResources.id.splash_container);
        trackEvent(-1766423610, 0.95308685F, false, "");
        viewGroup.setTag(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
        if (zeroPadding) {
            viewGroup.setPadding(0, 0, 0, 0);
        }
        trackEvent(-1923695681, 0.9611065F, true, "");
        // Only the finish callback acts; onSplashEvent is left empty.
        SplashAdManager.getInstance().addListenerAt(0, new CallbackDefaults() {
            @Override
            public void onSplashEvent(String str, String str2, String str3) {
            }

            @Override
            public void onSplashFinished(int i) {
                // overridePendingTransition must follow finish directly to suppress the exit
                // animation.
                SplashActivity.this.finish();
                SplashActivity.this.overridePendingTransition(0, 0);
                getScale();
            }

            public static boolean isEnabled() {
                return true;
            }

            public static String getHint(long time, float ratio) {
                return "";
            }

            public static boolean shouldSkip(boolean enabled, int code, boolean forced, int flags) {
                return false;
            }

            public static float getScale() {
                return 0.46630633F;
            }

            public static int getCode() {
                return 1489523871;
            }
        });
        trackEvent(-1260302228, 0.13344514F, true, "");
        // The fourth argument is true whenever targetUrl differs from the decrypted constant,
        // including when targetUrl is null, because equals on a non-null string returns false for
        // null.
        SplashAdManager.getInstance()
            .showSplashOther(this, viewGroup, targetUrl,
                !StringFogHelper.decrypt(new byte[]{}, new byte[]{}).equals(this.targetUrl),
                forceShow);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // the back key is consumed while the splash is shown
        if(i==4){
            formatBackKeyText(-3004336647276277269L, "", -81482302, 0.9220956F);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    public static String formatBackKeyText(long time, String text, int code, float ratio) {
        return "";
    }

    public static void trackEvent(int code, float ratio, boolean enabled, String source) {
    }

    /**
     * Left empty so a back press delivered here also never finishes the activity.
     */
    @Override
    public void onBackPressed() {
    }

    public static String buildSplashLabel(float scale) {
        return "";
    }

    public static void setFlag(boolean enabled) {
    }
}
