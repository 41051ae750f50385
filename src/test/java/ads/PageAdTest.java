package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adsdk.core.lib.ui.activity.PageAdActivity;
import adsdk.core.lib.ui.activity.PopAdActivity;
import com.adsdk.core.AppResources;

/**
 * The page ad screen shows the feed ad of its code in its ad frame; once its count-down ends, its
 * close button closes it. The pop ad screen does the same in its container.
 */
@RunWith(RobolectricTestRunner.class)
public class PageAdTest {

    @Test
    public void thePageShowsItsFeedAdAndClosesAfterTheCountDown() throws Exception {
        AdTestRig.startSdk();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageAdActivity.class);
        intent.putExtra("", "page_feed");
        PageAdActivity screen = Robolectric.buildActivity(PageAdActivity.class, intent).setup().get();
        ViewGroup frame = screen.findViewById(AppResources.id.adIvLayout);
        View close = screen.findViewById(AppResources.id.closeBtnRl);

        AdTestRig.await(() -> AdTestRig.placeholderIn(frame) != null);
        assertNotNull(AdTestRig.placeholderIn(frame));
        assertFalse(close.isEnabled());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePopAdShowsItsFeedAdAndItsCloseControlEndsIt() throws Exception {
        AdTestRig.startSdk();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopAdActivity.class);
        intent.putExtra("", "pop_feed");
        PopAdActivity screen = Robolectric.buildActivity(PopAdActivity.class, intent).setup().get();
        ViewGroup container = screen.findViewById(AppResources.id.qfq_pop_ad_container);

        AdTestRig.await(() -> AdTestRig.placeholderIn(container) != null);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        View close = screen.findViewById(AppResources.id.qfq_pop_ad_close_rl);
        assertTrue(close.isShown() && close.isEnabled());
        close.performClick();
        assertTrue(screen.isFinishing());
    }
}
