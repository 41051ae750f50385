/*
 * Checks two calls on the shared ImmersiveModeManager singleton after its force flag is switched
 * off, by reading back the decor view's system UI flags. Each test masks the visibility down to
 * the bits it cares about, so other flags the activity sets cannot change the result. Each test
 * also switches the flag back on at the end, because the singleton outlives a single test.
 */
package app.immersive;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;

/**
 * The manager's compat flag, once set off, holds on later fetches: full screen hides the navigation too,
 * and a transparent status bar keeps the content laid out behind it.
 */
public class ImmersiveModeManagerTest extends AppTest {

    @Test
    public void theCompatFlagSetOffHoldsOnLaterFetches() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ImmersiveModeManager.getInstance().setForceEnabled(false);
        ImmersiveModeManager.getInstance().applyToActivity(main);
        // Both navigation bits must be set: a value holding only HIDE_NAVIGATION would mask to
        // less than hide and fail.
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        assertEquals(hide, main.getWindow().getDecorView().getSystemUiVisibility() & hide);
        ImmersiveModeManager.getInstance().setForceEnabled(true);
    }

    @Test
    public void theTransparentStatusBarWithTheCompatFlagOffKeepsTheContentBehindIt() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ImmersiveModeManager.getInstance().setForceEnabled(false);
        ImmersiveModeManager.getInstance().setStatusBarMode(main, null);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        assertEquals(flags, main.getWindow().getDecorView().getSystemUiVisibility() & flags);
        ImmersiveModeManager.getInstance().setForceEnabled(true);
    }
}
