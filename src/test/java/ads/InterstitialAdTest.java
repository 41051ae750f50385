package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.app.sdk.core.ui.activity.AdDialogActivity;

/**
 * The interstitial screen asks the ad SDK for the interstitial of its ad code; the mediation's
 * stand-in lays the ad over the screen, and closing the ad closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void theInterstitialScreenShowsTheAdAndClosesWithIt() throws Exception {
        AdTestRig.startSdk();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdDialogActivity.class);
        intent.putExtra("", "home_interaction");
        ActivityController<AdDialogActivity> controller = Robolectric.buildActivity(AdDialogActivity.class, intent).setup();
        AdDialogActivity screen = controller.get();
        View decor = screen.getWindow().getDecorView();

        AdTestRig.await(() -> decor.findViewWithTag(AdTestRig.PLACEHOLDER) != null);
        assertNotNull(decor.findViewWithTag(AdTestRig.PLACEHOLDER));
        assertFalse(screen.isFinishing());

        AdTestRig.clickClose(decor);
        assertTrue(screen.isFinishing());
    }
}
