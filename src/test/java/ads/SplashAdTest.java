package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ad.splash.SplashActivity;
import ad.splash.SplashAdManager;
import ad.splash.SplashConfig;
import android.app.Application;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.sdk.login.core.WechatLoginManager;
import config.AppConfig;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash cover screen asks the splash manager for the splash ad of its code; the mediation's
 * placeholder splash shows on the cover, and skipping it closes the cover. (Native graphics: only then
 * does Robolectric give the window the visibility the splash checks before it lays itself out.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashAdTest {

    @After
    public void unregister() {
        AdTestRig.unregisterServices();
    }

    @Test
    public void theCoverShowsTheSplashAndClosesWhenItIsSkipped() throws Exception {
        AdTestRig.startSdk();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        intent.putExtra("", "app_splash");
        Activity screen = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        View decor = screen.getWindow().getDecorView();

        AdTestRig.await(() -> decor.findViewWithTag(AdTestRig.PLACEHOLDER) != null);
        assertNotNull(decor.findViewWithTag(AdTestRig.PLACEHOLDER));
        assertFalse(screen.isFinishing());

        AdTestRig.clickClose(decor);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSignedInAppBackFromTheBackgroundOpensTheSplashAgain() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AdTestRig.startSdk();
        WechatLoginManager.getInstance().init(application, new AppConfig.Builder().appId("app").build());
        SplashConfig config = new SplashConfig();
        config.setSplashActivity(SplashActivity.class);
        config.setMaxTimeout(0);
        SplashAdManager.getInstance().init(application, config);
        // No splash open (earlier tests in this JVM may have left one).
        SplashAdManager.getInstance().closeSplash(0);
        app.sdk.core.splash.activity.SplashActivity.active = false;
        WechatLoginManager.getInstance().notifyResult(true, "");
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        shadowOf(application).clearNextStartedActivities();

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        Thread.sleep(5);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);

        Intent splash = shadowOf(application).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Signed out again: the sign-in lives as long as the test JVM.
        WechatLoginManager.getInstance().init(application, new AppConfig.Builder().appId("app").build());
    }
}
