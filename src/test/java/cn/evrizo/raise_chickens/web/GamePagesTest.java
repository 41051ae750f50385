package cn.evrizo.raise_chickens.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import ads.AdTestRig;
import app.api.PluginProvider;
import app.api.ServiceManager;
import app.module.WebFragmentModule;
import app.webjs.ChickenWebBridge;
import app.webview.TitleBarConfig;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.PkgDownloadInfo;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import cn.evrizo.raise_chickens.ui.red_packet_web.RPGParentFragment;
import com.app.sdk.core.receiver.web.ObjectWebViewBridge;
import localserver.LocalServer;
import router.RouterRegistry;
import vch.qfq.raise_chickens.R;

/**
 * The game's web pages. The app's start aims the plugin provider's pages at its
 * getMainActivityClass2, MyWebViewActivity: a page opened through it takes its TitleBarConfig and
 * gives its script the bridge "DRQFQ", which answers (the page's back closes the screen). The web
 * routes make MyWebViewFragment (the red packet group tab shows one), whose X5 page gets the same
 * bridge and its file chooser.
 */
public class GamePagesTest extends AppTest {

    @Test
    public void theAppsPagesAndItsWebTabGiveTheirScriptTheDrqfqBridge() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        PluginProvider pages = ServiceManager.getPluginProvider();
        assertEquals(MyWebViewActivity.class, pages.getActivityClass());

        pages.openPage(main, new TitleBarConfig().setUrl(LocalServer.BASE_URL + "account/chickenwithdraw")
                .setHasRefresh(false));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, opened).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.refresh_iv).getVisibility());

        ChickenWebBridge bridge = (ChickenWebBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");
        assertTrue(bridge.getRaiseChickenFlag());
        assertEquals("newdragongifts", bridge.getFlavorName());
        // BaseWebActivity's part: the tab pages' bridge (its name hidden, "") and text zoom 100.
        assertTrue(shadowOf(page.getWebView()).getJavascriptInterface("") instanceof web.bridge.WebBridge);
        assertEquals(100, page.getWebView().getSettings().getTextZoom());
        // A feed ad reaches AdWebActivity.handleAdEvent (its ad type names are hidden: no ad view here).
        bridge.showAdverView2("1.8|300.5|2", "feed-code", "feed");
        AdTestRig.frame();

        // The customer service entry (VIP page) opens the web host's page in the same screen.
        pages.openCustomerService(page);
        assertEquals(MyWebViewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        bridge.onKeyBackPress("1");
        AdTestRig.frame();
        assertTrue(page.isFinishing());

        for (String route : new String[]{"qfq_video_withdraw", "QFQ_WEB", "qfq_web_idiom", "qfq_web_coinminer"}) {
            assertEquals(route, WebFragmentModule.class, RouterRegistry.get(route));
        }
        main.handleScheme("RED_PACKET_GROUP");
        AdTestRig.frame();
        MyWebViewFragment tab = (MyWebViewFragment) ((RPGParentFragment) main.getCurrentFragment())
                .getChildFragmentManager().findFragmentByTag("rpgFragment");
        WebView shown = (WebView) tab.getWebView().getView();
        assertTrue(((ChickenWebBridge) shadowOf(shown).getJavascriptInterface("DRQFQ")).getRaiseChickenFlag());

        // The page (through the X5 view's chrome client) picks a file: the answer goes back to it.
        Uri[][] picked = new Uri[1][];
        shadowOf(shown).getWebChromeClient().onShowFileChooser(shown, uris -> picked[0] = uris, null);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/9");
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);

        // The page moves to another address (updateConfig, as the bridge does), which is cached: a
        // web page made later without a URL argument opens it.
        String address = LocalServer.BASE_URL + "account/chickenwithdraw";
        tab.updateConfig(address, "{}");
        MyWebViewFragment next = MyWebViewFragment.newInstance(new Bundle());
        tab.getParentFragmentManager().beginTransaction().add(R.id.container, next, "next").commitNow();
        assertEquals(address, shadowOf((WebView) next.getWebView().getView()).getLastLoadedUrl());
    }

    @Test
    public void theWebTabHearsBroadcastsOnlyWhileItsViewStands() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        main.handleScheme("RED_PACKET_GROUP");
        AdTestRig.frame();
        FragmentManager pages = ((RPGParentFragment) main.getCurrentFragment()).getChildFragmentManager();
        MyWebViewFragment tab = (MyWebViewFragment) pages.findFragmentByTag("rpgFragment");
        ShadowWebView gone = shadowOf((WebView) tab.getWebView().getView());
        Intent download = new Intent("").putExtra(ObjectWebViewBridge.EXTRA_DOWNLOAD_INFO,
                new PkgDownloadInfo(LocalServer.BASE_URL + "files/app.apk", "app", "onDownload", null, 42));

        pages.beginTransaction().detach(tab).commitNow();
        String shown = gone.getLastLoadedUrl();
        LocalBroadcastManager.getInstance(main).sendBroadcast(download);
        AdTestRig.frame();
        assertEquals(shown, gone.getLastLoadedUrl());

        // The view comes back: the page hears the download's progress again.
        pages.beginTransaction().attach(tab).commitNow();
        LocalBroadcastManager.getInstance(main).sendBroadcast(download);
        AdTestRig.frame();
        String now = shadowOf((WebView) tab.getWebView().getView()).getLastLoadedUrl();
        assertTrue(now, now.contains("onDownload") && now.contains("42"));
    }

    @Test
    public void aPageThatAskedToCloseTakesOnlyTheBackKey() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ServiceManager.getPluginProvider().openPage(main, new TitleBarConfig().setUrl(LocalServer.BASE_URL + "account/chickenwithdraw"));
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((ChickenWebBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ")).openSpeedupRoundRedpacket();
        AdTestRig.frame();
        assertTrue(page.isFinishRequested());

        assertFalse(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The back key goes to the page (its script is hidden: nothing is loaded) and the screen stays.
        assertTrue(page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());
    }
}
