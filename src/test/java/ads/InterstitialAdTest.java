/*
 * Drives the withdraw-dialog flow twice from one started app, using AdTestRig to open the dialog
 * and to wait for and close the placeholder ad. The test follows the started intents by hand: the
 * dialog's close starts an activity intent, which is then built into AdDialogActivity and checked
 * from shown to finished.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import com.app.sdk.core.ui.activity.AdDialogActivity;
import vch.qfq.raise_chicken_lib.R;

/**
 * The withdraw dialog closed a second time (the game config's afterWithdrawWindowClosed): the app asks
 * the ad service for its interstitial, the interstitial screen shows the mediation's placeholder, and
 * closing the ad closes the screen.
 */
public class InterstitialAdTest extends AppTest {

    @Test
    public void theWithdrawDialogsSecondCloseShowsTheInterstitial() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        WithDrawActivityDialog first = AdTestRig.openWithdraw(main);
        // The first close must finish the dialog by itself before a second one is opened from the
        // same main screen.
        first.findViewById(R.id.iv_close).performClick();
        assertTrue(first.isFinishing());
        WithDrawActivityDialog withdraw = AdTestRig.openWithdraw(main);
        withdraw.findViewById(R.id.iv_close).performClick();

        // The interstitial's intent is read from the second dialog, since that dialog's close is
        // what starts it.
        Intent interstitial = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(AdDialogActivity.class.getName(), interstitial.getComponent().getClassName());
        AdDialogActivity screen = Robolectric.buildActivity(AdDialogActivity.class, interstitial).setup().get();
        View decor = screen.getWindow().getDecorView();
        // The placeholder arrives later, so frames run until it is in the view tree; the screen
        // must still be open at that point.
        AdTestRig.await(() -> decor.findViewWithTag(AdTestRig.PLACEHOLDER) != null);
        assertFalse(screen.isFinishing());

        // clickClose also runs one frame, which lets the ad's close finish the screen before the
        // final check.
        AdTestRig.clickClose(decor);
        assertTrue(screen.isFinishing());
    }
}
