package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.tracking.AdCallbacks;
import app.ads.AdLoader;
import app.ads2.AdSdk;
import app.webbridge.JsBridge;
import host.WebHost;

/**
 * A web page asks its screen's bridge for a reward video: the ad service plays the mediation's
 * placeholder video over the screen; watched to its end and closed, the reward reaches the caller and the
 * page gets the video's ids.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {

    @After
    public void unregister() {
        AdTestRig.unregisterServices();
    }

    @Test
    public void aWatchedRewardVideoRewardsThePage() throws Exception {
        AdTestRig.startSdk();
        AdTestRig.registerAdService();
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> pairs = new ArrayList<>();
        List<String> events = new ArrayList<>();
        JsBridge bridge = new JsBridge(new PageHost(screen, pairs));

        bridge.showVideoAdWithType(4, "task_reward", new AdCallbacks.AdRewardListener() {
            @Override
            public void onVideoShow(String adCode) {
                events.add("show");
            }

            @Override
            public void onRewardVerify() {
                events.add("reward");
            }

            @Override
            public void onResponse(boolean success, String adCode) {
                events.add("response " + success);
            }
        });
        View decor = screen.getWindow().getDecorView();
        AdTestRig.await(() -> events.contains("show"));
        assertNotNull(decor.findViewWithTag(AdTestRig.PLACEHOLDER));

        AdTestRig.playVideo();
        AdTestRig.clickClose(decor);

        assertTrue(events.toString(), events.contains("response true"));
        assertEquals(1, pairs.size());
    }

    @Test
    public void aRequestedRewardVideoIsPreloadedForItsCode() throws Exception {
        AdTestRig.startSdk();
        AdSdk.getAdSlot().dismiss();
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertFalse(AdLoader.isAdAvailable(screen, "task_reward"));

        AdLoader.requestAd(screen, "task_reward", 1);
        AdTestRig.await(() -> AdLoader.isAdAvailable(screen, "task_reward"));
    }

    /** The page's side of the bridge: records the ids handed back to the page. */
    private static final class PageHost implements WebHost {
        private final Activity activity;
        private final List<String> pairs;

        PageHost(Activity activity, List<String> pairs) {
            this.activity = activity;
            this.pairs = pairs;
        }

        @Override
        public void onPair(String tranId, String actId) {
            pairs.add(tranId + "/" + actId);
        }

        @Override
        public Activity getHostActivity() {
            return activity;
        }

        @Override
        public Activity getCurrentActivity() {
            return activity;
        }

        @Override
        public Fragment getFragment() {
            return null;
        }

        @Override
        public void callJs(String funName, int callback) {
        }

        @Override
        public void reloadOnce() {
        }

        @Override
        public void onPageConfig(String pageConfig) {
        }

        @Override
        public void onAdEvent(int type, String json) {
        }

        @Override
        public void onResult(boolean success, String msg) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void reportStart() {
        }
    }
}
