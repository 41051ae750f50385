package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import adsdk.core.lib.ui.activity.WebViewActivity;
import app.ads.AdLoader;
import app.api.ServiceManager;
import app.dialog3.AdRequest;
import app.webview.TitleBarConfig;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import webbridge.WebCallHandler;

/**
 * The reward video: cached ahead through the app's video service (as the identify ad tip caches it),
 * then asked for by a page of the in-app browser through its bridge's ad dialog; the mediation's
 * placeholder video plays over the page and, watched to its end and closed, its end reaches the page.
 */
public class RewardVideoAdTest extends AppTest {

    @Test
    public void aCachedRewardVideoIsWatchedFromABrowserPage() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        assertFalse(AdLoader.isAdAvailable(main, "task_reward"));
        ServiceManager.getVideoService().cacheMixVideo(main, "task_reward", "task_full");
        AdTestRig.await(() -> AdLoader.isAdAvailable(main, "task_reward"));

        WebViewActivity browser = AdTestRig.openPage(main, WebViewActivity.class, "web/tasks", new TitleBarConfig());
        ShadowWebView page = shadowOf(browser.getWebView());
        // The dialog's video (app.webbridge.JsBridge) plays after adConfig.time; its end goes to the page.
        ((WebCallHandler) page.getJavascriptInterface("")).showAdDialog(1,
                "{\"adConfig\":{\"time\":1,\"adType\":1,\"adCode\":\"task_reward\"}}");
        View decor = browser.getWindow().getDecorView();
        AdTestRig.await(() -> decor.findViewWithTag(AdTestRig.PLACEHOLDER_CLOSE) != null);
        AdTestRig.playVideo();
        AdTestRig.clickClose(decor);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:QFQ.onVideoAdClose("));
    }

    @Test
    public void aRewardDialogOfNoKnownModeAnswersItsCaller() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        boolean[] answered = {false};
        ServiceManager.getAdService().showFeedAd(new AdRequest(main, "task_reward"), (success, adCode) -> answered[0] = true);
        AdTestRig.await(() -> answered[0]);
    }
}
