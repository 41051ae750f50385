package app.immersive;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;

/** The manager's compat flag, once set off, holds on later fetches: full screen hides the navigation too. */
public class ImmersiveModeManagerTest extends AppTest {

    @Test
    public void theCompatFlagSetOffHoldsOnLaterFetches() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ImmersiveModeManager.getInstance().setForceEnabled(false);
        ImmersiveModeManager.getInstance().applyToActivity(main);
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        assertEquals(hide, main.getWindow().getDecorView().getSystemUiVisibility() & hide);
        ImmersiveModeManager.getInstance().setForceEnabled(true);
    }
}
