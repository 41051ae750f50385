package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adsdk.core.lib.ui.activity.PageAdActivity;
import adsdk.core.lib.ui.activity.PopAdActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import com.adsdk.core.AppResources;

/**
 * The ad SDK's page ad screens over the started app (the manifest names them; no screen of the app
 * opens them): the page ad shows the feed ad of its code in its ad frame and, once its count-down
 * ends, its close button closes it; the pop ad does the same in its container.
 */
public class PageAdTest extends AppTest {

    @Test
    public void thePageAndPopAdsShowTheirFeedAdAndClose() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        PageAdActivity page = Robolectric.buildActivity(PageAdActivity.class,
                new Intent(main, PageAdActivity.class).putExtra("", "page_feed")).setup().get();
        ViewGroup frame = page.findViewById(AppResources.id.adIvLayout);
        View close = page.findViewById(AppResources.id.closeBtnRl);
        AdTestRig.await(() -> AdTestRig.placeholderIn(frame) != null);
        assertNotNull(AdTestRig.placeholderIn(frame));
        assertFalse(close.isEnabled());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue(page.isFinishing());

        PopAdActivity pop = Robolectric.buildActivity(PopAdActivity.class,
                new Intent(main, PopAdActivity.class).putExtra("", "pop_feed")).setup().get();
        ViewGroup container = pop.findViewById(AppResources.id.qfq_pop_ad_container);
        AdTestRig.await(() -> AdTestRig.placeholderIn(container) != null);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        View popClose = pop.findViewById(AppResources.id.qfq_pop_ad_close_rl);
        assertTrue(popClose.isShown() && popClose.isEnabled());
        popClose.performClick();
        assertTrue(pop.isFinishing());
    }
}
