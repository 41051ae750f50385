package app.webjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.adapter.WebLauncher;
import app.api.PluginProvider;
import app.api.ServiceManager;
import app.chicken.IndexViewModel;
import app.sdk.core.ads.view.NativeAdView2;
import cn.evrizo.raise_chickens.StartTests;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import jsbridge.BaseJsBridge;
import localserver.LocalServer;
import router.RouterRegistry;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;

/**
 * The game page's bridge "DRQFQ", called as the page's script calls it, in the page the QFQ_WEB
 * route shows: a feed ad over the page and its removal, the withdraw page, the share board, the
 * money box, the settings, pages and route modules, the withdraw result, the red packet counter and
 * the page's wish to close.
 */
@RunWith(RobolectricTestRunner.class)
public class ChickenWebBridgeTest {

    @After
    public void forgetTheServices() {
        StartTests.forgetTheStart();
    }

    @Test
    public void thePageScriptDrivesTheGamePage() {
        ServiceManager.getInstance().init(RuntimeEnvironment.getApplication());
        LocalServer.start(RuntimeEnvironment.getApplication());
        WebLauncher launcher = new WebLauncher();
        launcher.setTargetClass(MyWebViewActivity.class);
        ServiceManager.getInstance().registerService(PluginProvider.class, launcher);
        QfqModuleConfig config = new Gson().fromJson(
                "{\"name\":\"QFQ_WEB\",\"url\":\"" + LocalServer.BASE_URL + "web/game\"}", QfqModuleConfig.class);
        MyWebViewFragment page = (MyWebViewFragment) ((QfqFragmentModule) RouterRegistry.create(config)).createFragment();
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ChickenWebBridge bridge = (ChickenWebBridge) shadowOf((WebView) page.getWebView().getView())
                .getJavascriptInterface("DRQFQ");
        ViewGroup root = (ViewGroup) page.getView();

        bridge.showAdverView2("1.8|300.5|2", "feed-code", "feed");
        ShadowLooper.idleMainLooper();
        NativeAdView2 ad = (NativeAdView2) root.getChildAt(root.getChildCount() - 1);
        assertEquals(300f, ad.getTranslationY(), 0f);
        bridge.closeAdvertView();
        ShadowLooper.idleMainLooper();
        assertNull(ad.getParent());

        bridge.navToWithdraw();
        assertEquals(MyWebViewActivity.class.getName(), next(screen).getComponent().getClassName());
        bridge.share("qq", "Gift", "Feed the chicken", "http://127.0.0.1:18765/share", "http://127.0.0.1:18765/i.png", "", "");
        Intent share = next(screen);
        assertEquals(ShareBoardActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Gift", share.getStringExtra(ShareBoardActivity.SHARE_TITLE));
        assertEquals("http://127.0.0.1:18765/share", share.getStringExtra(ShareBoardActivity.SHARE_URL));
        bridge.openActivity("moneybox", "");
        assertEquals(MoneyBoxActivity.class.getName(), next(screen).getComponent().getClassName());
        bridge.IntentSetting();
        ShadowLooper.idleMainLooper();
        assertEquals(UserSettingActivity.class.getName(), next(screen).getComponent().getClassName());
        bridge.openWebModuleWithType(0, LocalServer.BASE_URL + "web/lucky", "Lucky");
        ShadowLooper.idleMainLooper();
        Intent inner = next(screen);
        assertEquals(MyWebViewActivity.class.getName(), inner.getComponent().getClassName());
        assertEquals(LocalServer.BASE_URL + "web/lucky", inner.getStringExtra(BaseJsBridge.EXTRA_URL));
        bridge.openWebModuleWithType(3, LocalServer.BASE_URL + "web/ext", "Ext");
        ShadowLooper.idleMainLooper();
        assertEquals("adsdk.core.lib.ui.activity.ExtWebActivity", next(screen).getComponent().getClassName());

        bridge.withdrawSuccess(1);
        assertTrue(IndexViewModel.getInstance().enabled.getValue());
        MMKV.defaultMMKV().encode("GET_RED_PACKET_RECORD_KEY", 2);
        bridge.getRedPacketRecord();
        bridge.getRedPacketRecord();
        assertEquals(3, MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0));

        bridge.openSpeedupRoundRedpacket();
        ShadowLooper.idleMainLooper();
        assertTrue(page.finishRequested);
    }

    private static Intent next(AppCompatActivity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
