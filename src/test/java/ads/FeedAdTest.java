package ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;

import app.ads.manager.AdManager2;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import vch.qfq.raise_chicken_lib.R;

/**
 * The withdraw dialog's native feed ad (QfqNativeFeedAdView, drawn by the app through
 * AdManager2.loadFeedAd): the mediation's placeholder shows in it, and its close control closes it. A feed
 * ad loaded without a callback shows too.
 */
public class FeedAdTest extends AppTest {

    @Test
    public void theWithdrawDialogsFeedAdClosesOnItsCloseControl() throws Exception {
        WithDrawActivityDialog withdraw = AdTestRig.openWithdraw(StartTests.start());
        ViewGroup feed = withdraw.findViewById(R.id.native_feed_ad);
        AdTestRig.await(() -> AdTestRig.placeholderIn(feed) != null);
        assertNotNull(AdTestRig.placeholderIn(feed));

        AdTestRig.clickClose(feed);
        assertNull(AdTestRig.placeholderIn(feed));
    }

    @Test
    public void aFeedAdLoadedWithoutACallbackShows() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        FrameLayout box = new FrameLayout(main);
        main.addContentView(box, new ViewGroup.LayoutParams(-1, -1));
        AdManager2.loadFeedAd(main, 0, box, true, 0, 0, "feed", null);
        AdTestRig.await(() -> AdTestRig.placeholderIn(box) != null);
    }
}
