package app.webjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import ads.AdTestRig;
import adsdk.core.lib.ui.activity.ExtWebActivity;
import app.sdk.core.ads.view.NativeAdView2;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import cn.evrizo.raise_chickens.ui.red_packet_web.RPGParentFragment;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import localserver.LocalServer;

/**
 * The game page's bridge "DRQFQ", called as the page's script calls it, in the main screen's red
 * packet group tab: a feed ad over the page and its removal, the withdraw page, the share board, the
 * money box, the settings, pages and route modules, the red packet counter and the page's wish to
 * close; and the withdraw result, which the page reports from its bridge thread.
 */
public class ChickenWebBridgeTest extends AppTest {

    @Test
    public void thePageScriptDrivesTheGamePage() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ChickenWebBridge bridge = AdTestRig.redPacketTabBridge(main);
        MyWebViewFragment page = (MyWebViewFragment) ((RPGParentFragment) main.getCurrentFragment())
                .getChildFragmentManager().findFragmentByTag("rpgFragment");
        ViewGroup root = (ViewGroup) page.getView();
        shadowOf(main).clearNextStartedActivities();

        bridge.showAdverView2("1.8|300.5|2", "feed-code", "feed");
        AdTestRig.frame();
        NativeAdView2 ad = (NativeAdView2) root.getChildAt(root.getChildCount() - 1);
        assertEquals(300f, ad.getTranslationY(), 0f);
        AdTestRig.await(() -> AdTestRig.placeholderIn(ad) != null);
        AdTestRig.frame();
        // as tall as its ad: it shows whole on the page, below the y the page gave
        assertTrue(ad.getHeight() > 0 && ad.getTranslationY() + ad.getHeight() <= root.getHeight());
        bridge.closeAdvertView();
        AdTestRig.frame();
        assertNull(ad.getParent());

        bridge.navToWithdraw();
        assertEquals(MyWebViewActivity.class.getName(), next(main).getComponent().getClassName());
        bridge.share("qq", "Gift", "Feed the chicken", "http://127.0.0.1:18765/share", "http://127.0.0.1:18765/i.png", "", "");
        Intent share = next(main);
        assertEquals(ShareBoardActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Gift", share.getStringExtra(ShareBoardActivity.SHARE_TITLE));
        assertEquals("http://127.0.0.1:18765/share", share.getStringExtra(ShareBoardActivity.SHARE_URL));
        bridge.openActivity("moneybox", "");
        assertEquals(MoneyBoxActivity.class.getName(), next(main).getComponent().getClassName());
        bridge.IntentSetting();
        AdTestRig.frame();
        assertEquals(UserSettingActivity.class.getName(), next(main).getComponent().getClassName());
        // The page opened stays: it finds its address and config where it reads them.
        bridge.openWebModuleWithType(0, LocalServer.BASE_URL + "web/lucky", "Lucky");
        AdTestRig.frame();
        Intent inner = next(main);
        assertEquals(MyWebViewActivity.class.getName(), inner.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(MyWebViewActivity.class, inner).setup().get().isFinishing());
        // The SDK's web screen opens with its settings (it reads its address under the same hidden key: README).
        bridge.openWebModuleWithType(3, LocalServer.BASE_URL + "web/ext", "Ext");
        AdTestRig.frame();
        Intent ext = next(main);
        assertEquals(ExtWebActivity.class.getName(), ext.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(ExtWebActivity.class, ext).setup().get().isFinishing());

        for (int i = 0; i < 4; i++) {
            bridge.getRedPacketRecord();
        }
        assertEquals(3, MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0));

        // The page reports the withdrawal from its bridge thread; back on the chicken tab, the chicken reloads.
        LocalServer server = LocalServer.start(main);
        LocalServer.Request before = server.last("game/chick/index/index");
        assertNotNull(before);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread pageThread = new Thread(() -> {
            try {
                bridge.withdrawSuccess(1);
            } catch (Throwable t) {
                failure.set(t);
            }
        }, "JavaBridge");
        pageThread.start();
        pageThread.join();
        assertNull(failure.get());
        main.handleScheme("QFQ_FEEDCHICK");
        AdTestRig.await(() -> server.last("game/chick/index/index") != before);

        bridge.openSpeedupRoundRedpacket();
        AdTestRig.frame();
        assertTrue(page.finishRequested);
    }

    private static Intent next(RaiseChickenMainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }
}
