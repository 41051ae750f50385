package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.tracking.AdCallbacks;
import app.ads.ui.widget.FeedAdView;

/**
 * A screen's feed ad view asks the ad service for the feed ad of its code; the mediation's express
 * placeholder is drawn into the view and its show and click reach the view's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdTest {

    @After
    public void unregister() {
        AdTestRig.unregisterServices();
    }

    @Test
    public void theFeedAdIsDrawnIntoItsViewAndReportsShowAndClick() throws Exception {
        AdTestRig.startSdk();
        AdTestRig.registerAdService();
        AdTestRig.registerSdkReady(false);
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedAdView feed = new FeedAdView(screen);
        screen.setContentView(feed);
        AdTestRig.registerSdkReady(true);
        List<String> events = new ArrayList<>();
        feed.setListener(new AdCallbacks.FeedAdListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClicked() {
                events.add("click");
            }
        });

        feed.setAdCode("home_feed");
        AdTestRig.await(() -> events.contains("show"));
        View ad = AdTestRig.placeholderIn(feed);
        assertNotNull(ad);

        ad.performClick();
        assertEquals(List.of("show", "click"), events);
    }
}
