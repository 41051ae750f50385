package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.tracking.AdCallbacks;
import app.ads.ui.widget.BannerAdView;

/**
 * A screen's banner asks the ad service for the banner of its code; the mediation's placeholder banner
 * shows in it, and its close control closes the banner and tells the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @After
    public void unregister() {
        AdTestRig.unregisterServices();
    }

    @Test
    public void theBannerShowsInItsViewAndClosesOnTheCloseControl() throws Exception {
        AdTestRig.startSdk();
        AdTestRig.registerAdService();
        AdTestRig.registerSdkReady(true);
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BannerAdView banner = new BannerAdView(screen);
        screen.setContentView(banner);
        List<String> events = new ArrayList<>();
        banner.setListener(new AdCallbacks.BannerAdListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }
        });

        banner.setAdCode("home_banner");
        AdTestRig.await(() -> events.contains("show"));
        assertNotNull(AdTestRig.placeholderIn(banner));

        AdTestRig.clickClose(banner);
        assertEquals(List.of("show", "close"), events);
        assertNull(AdTestRig.placeholderIn(banner));
    }
}
