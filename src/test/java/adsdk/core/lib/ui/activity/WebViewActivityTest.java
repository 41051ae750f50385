package adsdk.core.lib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.TimeUnit;
import org.junit.After;
import app.api.AdService;
import app.api.ServiceManager;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import mediation.provider.sdk.impl.MediationAdService;
import standin.ads.PlaceholderAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.client.core.ui.widget.RefreshWebView;
import app.webview.TitleBarConfig;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.PkgDownloadInfo;
import com.app.sdk.core.receiver.web.ObjectWebViewBridge;
import com.app.sdk.core.ui.activity.RewardDialogActivity;
import vch.qfq.raise_chickens.R;
import webbridge.WebCallHandler;
import ads.AdTestRig;

/**
 * The in-app browser, opened as the plugin provider opens a page (its TitleBarConfig under the
 * intent's hidden key, which reads as "" and so carries the page address too): the page config
 * sets its buttons; the page's file chooser, the download and WeChat share broadcasts and the error
 * page's retry reach the page; the page's bridge (WebCallHandler, the last interface under the hidden
 * name "") sets the config, opens ad dialogs and asks for a reload.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(TitleBarConfig config) {
        Intent intent = new Intent().putExtra("", config.toString());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void theBrowserServesItsPage() {
        WebViewActivity browser = open(new TitleBarConfig().setHasRefresh(false).setHasClose(true));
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
        ShadowLooper.idleMainLooper();
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("onDownload")
                && page.getLastLoadedUrl().contains("42"));
        broadcasts.sendBroadcast(new Intent("").putExtra(ObjectWebViewBridge.EXTRA_ERR_CODE, 0)
                .putExtra(ObjectWebViewBridge.EXTRA_ERR_STR, "ok"));
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:QFQ.onShareResult(true,'ok')", page.getLastLoadedUrl());

        // A new page hides the error page; its retry button reloads.
        web.errorPage.setVisibility(View.VISIBLE);
        page.getWebViewClient().onPageStarted(web, "http://127.0.0.1:18765/web/next", null);
        assertEquals(View.GONE, web.errorPage.getVisibility());
        web.errorPage.retryButton.performClick();
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void thePageBridgeSetsTheConfigOpensAdDialogsAndReloads() {
        WebViewActivity browser = open(new TitleBarConfig());
        ShadowWebView page = shadowOf(browser.getWebView());
        WebCallHandler bridge = (WebCallHandler) page.getJavascriptInterface("");

        bridge.setPageConfig("{\"toolbar\":{\"title\":\"Tasks\"},\"buttonInfo\":{\"hasBack\":true}}");
        ShadowLooper.idleMainLooper();
        TextView title = browser.findViewById(R.id.title_tv);
        assertEquals("Tasks", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());

        bridge.showAdDialog(1, "{\"adConfig\":{\"time\":1,\"adType\":1,\"adCode\":\"task\"}}");
        assertEquals(RewardDialogActivity.class.getName(),
                shadowOf(browser).getNextStartedActivity().getComponent().getClassName());

        // The reload script is hidden (""): the page is loaded again.
        bridge.reloadOnResume();
        ShadowLooper.idleMainLooper();
        assertEquals("", page.getLastLoadedUrl());
    }

    @After
    public void forgetTheServices() {
        StartTests.forgetTheStart();
    }

    @Test
    public void theAdDialogsVideoEndsInThePage() throws Exception {
        LocalServer server = AdTestRig.startSdk();
        ServiceManager.getInstance().registerService(AdService.class, new MediationAdService());
        WebViewActivity browser = open(new TitleBarConfig());
        ShadowWebView page = shadowOf(browser.getWebView());

        // The dialog's video (app.webbridge.JsBridge) plays after adConfig.time; its end goes to the page.
        ((WebCallHandler) page.getJavascriptInterface("")).showAdDialog(1,
                "{\"adConfig\":{\"time\":1,\"adType\":1,\"adCode\":\"task_reward\"}}");
        View decor = browser.getWindow().getDecorView();
        for (int i = 0; i < 1500 && decor.findViewWithTag(PlaceholderAd.TAG_CLOSE) == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        decor.findViewWithTag(PlaceholderAd.TAG_CLOSE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("javascript:QFQ.onVideoAdClose("));
    }
}
