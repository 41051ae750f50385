package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;

/**
 * A launch from the home-screen widget goes through the app's start (its launcher screen) with the
 * widget's page request, and the forwarding screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutLauncherActivityTest {

    @Test
    public void aWidgetLaunchGoesToTheLauncherWithItsRequest() {
        Bundle request = new Bundle();
        request.putInt("jumpType", 2);
        request.putInt("IDENTIFY_TYPE", 4);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), ShortcutLauncherActivity.class)
                .putExtra("source", "appWidget").putExtra("dataBundle", request);

        ShortcutLauncherActivity screen = Robolectric.buildActivity(ShortcutLauncherActivity.class, launch).setup().get();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomSplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("appWidget", started.getStringExtra("source"));
        assertEquals(4, started.getBundleExtra("dataBundle").getInt("IDENTIFY_TYPE"));
        assertTrue(screen.isFinishing());
    }
}
