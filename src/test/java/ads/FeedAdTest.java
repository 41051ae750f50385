package ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import org.junit.Test;

import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.StartTests;
import vch.qfq.raise_chicken_lib.R;

/**
 * The withdraw dialog's native feed ad (QfqNativeFeedAdView, drawn by the app through
 * AdManager2.loadFeedAd): the mediation's placeholder shows in it, and its close control closes it.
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
}
