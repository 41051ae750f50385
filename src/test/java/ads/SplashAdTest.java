package ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ad.splash.SplashAdManager;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;

/**
 * A signed-in app back from the background after longer than its splash config's timeout opens the
 * splash again, with the splash ad; after a short trip it does not. The splash manager times the
 * background with System.nanoTime(), which follows Robolectric's clock once its package is instrumented.
 */
@Config(instrumentedPackages = {"ad.splash"})
public class SplashAdTest extends AppTest {

    private final String splash = CustomSplashActivity.class.getName();

    @Test
    public void aSignedInAppBackAfterTheTimeoutShowsTheSplashAdAgain() throws Exception {
        RaiseChickenMainActivity shown = StartTests.start();
        ActivityController<?> main = StartTests.controller(shown);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        long timeout = SplashAdManager.getInstance().getConfig().getMaxTimeout();

        background(main, 5000);
        assertNull("a short trip to the background showed the splash", StartTests.nextStarted(splash));

        background(main, timeout + 2000);
        Intent again = StartTests.nextStarted(splash);
        assertNotNull("the splash did not open again", again);
        View decor = StartTests.shown(Robolectric.buildActivity(CustomSplashActivity.class, again))
                .getWindow().getDecorView();
        StartTests.await(() -> decor.findViewWithTag("standin_ad") != null);
    }

    /**
     * The user leaves the app (home key) for the given time, then opens it again. The clock moves a
     * second at a time (Robolectric moves it a whole step before it runs what falls due), so the
     * process's stop, sent 700 ms after its last screen paused, comes at its time.
     */
    private static void background(ActivityController<?> main, long millis) {
        main.pause().stop();
        for (long away = 0; away < millis; away += 1000) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        main.restart().resume();
        ShadowLooper.idleMainLooper();
    }
}
