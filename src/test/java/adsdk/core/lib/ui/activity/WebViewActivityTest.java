package adsdk.core.lib.ui.activity;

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
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import ads.AdTestRig;
import app.api.ServiceManager;
import app.client.core.ui.widget.RefreshWebView;
import app.webview.TitleBarConfig;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.PkgDownloadInfo;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import com.app.sdk.core.receiver.web.ObjectWebViewBridge;
import com.app.sdk.core.ui.activity.RewardDialogActivity;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;
import webbridge.WebCallHandler;

/**
 * The in-app browser, opened through the app's plugin provider (its TitleBarConfig under the intent's
 * hidden key, which reads as "" and so carries the page address too): the page config sets its
 * buttons; the page's file chooser, the download and WeChat share broadcasts and the error page's
 * retry reach the page; the page's bridge (WebCallHandler, the last interface under the hidden name
 * "") sets the config, opens ad dialogs and asks for a reload.
 */
public class WebViewActivityTest extends AppTest {

    @Test
    public void theBrowserServesItsPageAndItsBridge() throws Exception {
        WebViewActivity browser = AdTestRig.openPage(StartTests.start(), WebViewActivity.class, "web/tasks",
                new TitleBarConfig().setHasRefresh(false).setHasClose(true));
        RefreshWebView web = (RefreshWebView) browser.getWebView();
        ShadowWebView page = shadowOf(web);
        assertEquals(View.GONE, browser.findViewById(R.id.refresh_iv).getVisibility());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.close_iv).getVisibility());

        // The page picks a file: the picker's answer goes back to the page.
        Uri[][] picked = new Uri[1][];
        page.getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, null);
        ShadowActivity.IntentForResult picker = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(10000, picker.requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(browser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);

        // A download's progress goes to the page's callback, a share's result to QFQ.onShareResult.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(browser);
        broadcasts.sendBroadcast(new Intent("").putExtra(ObjectWebViewBridge.EXTRA_DOWNLOAD_INFO,
                new PkgDownloadInfo("http://127.0.0.1:18765/files/app.apk", "app", "onDownload", null, 42)));
        AdTestRig.frame();
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("onDownload")
                && page.getLastLoadedUrl().contains("42"));
        broadcasts.sendBroadcast(new Intent("").putExtra(ObjectWebViewBridge.EXTRA_ERR_CODE, 0)
                .putExtra(ObjectWebViewBridge.EXTRA_ERR_STR, "ok"));
        AdTestRig.frame();
        assertEquals("javascript:QFQ.onShareResult(true,'ok')", page.getLastLoadedUrl());

        // A new page hides the error page; its retry button reloads.
        web.errorPage.setVisibility(View.VISIBLE);
        page.getWebViewClient().onPageStarted(web, "http://127.0.0.1:18765/web/next", null);
        assertEquals(View.GONE, web.errorPage.getVisibility());
        web.errorPage.retryButton.performClick();
        assertEquals(1, page.getReloadInvocations());

        WebCallHandler bridge = (WebCallHandler) page.getJavascriptInterface("");
        bridge.setPageConfig("{\"toolbar\":{\"title\":\"Tasks\"},\"buttonInfo\":{\"hasBack\":true}}");
        AdTestRig.frame();
        TextView title = browser.findViewById(R.id.title_tv);
        assertEquals("Tasks", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());

        bridge.showAdDialog(1, "{\"adConfig\":{\"time\":1,\"adType\":1,\"adCode\":\"task\"}}");
        assertEquals(RewardDialogActivity.class.getName(),
                shadowOf(browser).getNextStartedActivity().getComponent().getClassName());

        // The reload script is hidden (""): the page is loaded again.
        bridge.reloadOnResume();
        AdTestRig.frame();
        assertEquals("", page.getLastLoadedUrl());
    }

    @Test
    public void backInterceptionTakesOnlyTheBackKey() throws Exception {
        WebViewActivity browser = AdTestRig.openPage(StartTests.start(), WebViewActivity.class, "web/tasks",
                new TitleBarConfig());
        ShadowWebView page = shadowOf(browser.getWebView());
        ((WebCallHandler) page.getJavascriptInterface("")).setPageConfig("{\"buttonInfo\":{\"hasInterceptBackBtn\":true}}");
        AdTestRig.frame();
        String shown = page.getLastLoadedUrl();

        assertFalse(browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(shown, page.getLastLoadedUrl());
        // The back key runs the page's interception script (hidden: "").
        assertTrue(browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("", page.getLastLoadedUrl());
    }

    @Test
    public void aScreenMadeAgainFromItsSavedStateKeepsItsPage() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ServiceManager.getPluginProvider().openPage(main, new TitleBarConfig().setTargetClass(WebViewActivity.class)
                .setUrl(LocalServer.BASE_URL + "web/tasks"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class, opened).setup();
        WebViewActivity browser = screen.get();
        String page = shadowOf(browser.getWebView()).getLastLoadedUrl();

        // As after a rotation: the screen is made again from its saved state.
        Bundle saved = new Bundle();
        screen.pause().saveInstanceState(saved).stop().destroy();
        WebViewActivity again = Robolectric.buildActivity(WebViewActivity.class, opened).setup(saved).get();
        assertFalse(again.isFinishing());
        assertEquals(page, shadowOf(again.getWebView()).getLastLoadedUrl());
    }
}
