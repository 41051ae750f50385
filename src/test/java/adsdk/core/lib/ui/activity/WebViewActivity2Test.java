/*
 * Drives the browser activity that wraps its page in a container view whose getView() yields the
 * platform WebView, so the Robolectric shadow of that inner view stands for the page. Each test
 * opens the screen through AdTestRig.openPage or the plugin provider's openPage. It then acts on
 * the shadow's chrome client, download listener and JavaScript bridge, or on key events and the
 * activity lifecycle, and checks what reaches the page or the toolbar. Each bridge call is
 * followed by AdTestRig.frame() before the UI is read.
 */
package adsdk.core.lib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import ads.AdTestRig;
import app.client.core.ui.widget.TencentWebView;
import app.api.ServiceManager;
import app.webview.TitleBarConfig;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;
import webbridge.WebCallHandler;

/**
 * The browser's X5 twin, opened through the app's plugin provider: without the X5 core its page shows
 * in the system WebView the X5 view holds. The page config sets its buttons, the page picks a file
 * through the X5 chrome client, a link it can't show (a file) goes to the download manager, and the
 * page's bridge sets a toolbar title.
 */
public class WebViewActivity2Test extends AppTest {

    @Test
    public void theX5BrowserServesItsPage() throws Exception {
        // setHasRefresh(false) is the config that the refresh icon check below relies on.
        WebViewActivity2 browser = AdTestRig.openPage(StartTests.start(), WebViewActivity2.class, "web/shop",
                new TitleBarConfig().setHasRefresh(false));
        TencentWebView x5 = browser.findViewById(R.id.tbsWebview);
        // The wrapper's getView() is cast to WebView, and its shadow holds the clients, download
        // listener and interfaces the activity installed on it.
        WebView shown = (WebView) x5.getView();
        ShadowWebView page = shadowOf(shown);
        assertEquals(View.GONE, browser.findViewById(R.id.refresh_iv).getVisibility());

        // A one-slot array lets the lambda store the chosen Uris so they can be checked after the
        // result comes back.
        Uri[][] picked = new Uri[1][];
        // The FileChooserParams argument is null; the activity is expected to start a picker for
        // result, which the shadow hands back next.
        page.getWebChromeClient().onShowFileChooser(shown, uris -> picked[0] = uris, null);
        ShadowActivity.IntentForResult picker = shadowOf(browser).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/8");
        // Robolectric delivers this RESULT_OK with the photo as intent data to the activity's
        // onActivityResult, which must pass it on as a one-element array.
        shadowOf(browser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);

        // An APK link with its mime type goes straight to the download listener, as the page would
        // send a link it cannot show.
        page.getDownloadListener().onDownloadStart(
                "http://127.0.0.1:18765/files/app.apk", "ua", null, "application/vnd.android.package-archive", 10L);
        DownloadManager downloads = (DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one enqueued request shows the link was neither dropped nor queued twice.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        ((WebCallHandler) page.getJavascriptInterface("")).setPageConfig("{\"toolbar\":{\"title\":\"Shop\"}}");
        // Runs pending frame work so the toolbar reflects the new config before the title is read.
        AdTestRig.frame();
        assertEquals("Shop", ((TextView) browser.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void backInterceptionTakesOnlyTheBackKey() throws Exception {
        // A default TitleBarConfig is used; back interception is switched on afterwards by the
        // page's own config.
        WebViewActivity2 browser = AdTestRig.openPage(StartTests.start(), WebViewActivity2.class, "web/shop",
                new TitleBarConfig());
        ShadowWebView page = shadowOf((WebView) browser.getWebView().getView());
        ((WebCallHandler) page.getJavascriptInterface("")).setPageConfig("{\"buttonInfo\":{\"hasInterceptBackBtn\":true}}");
        AdTestRig.frame();
        // The URL loaded before any key press is the baseline that shows the volume key loads
        // nothing.
        String shown = page.getLastLoadedUrl();

        // A key other than back is not consumed, so dispatchKeyEvent returns false.
        assertFalse(browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(shown, page.getLastLoadedUrl());
        // The back key runs the page's interception script (hidden: "").
        assertTrue(browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("", page.getLastLoadedUrl());
    }

    @Test
    public void aScreenMadeAgainFromItsSavedStateKeepsItsPage() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        // Opening through the plugin provider gives the exact Intent it started, so the same
        // Intent can build both screens.
        ServiceManager.getPluginProvider().openPage(main, new TitleBarConfig().setTargetClass(WebViewActivity2.class)
                .setUrl(LocalServer.BASE_URL + "web/shop"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        ActivityController<WebViewActivity2> screen = Robolectric.buildActivity(WebViewActivity2.class, opened).setup();
        WebViewActivity2 browser = screen.get();
        // The first screen's page URL, which the recreated screen must load again.
        String page = shadowOf((WebView) browser.getWebView().getView()).getLastLoadedUrl();

        // As after a rotation: the screen is made again from its saved state.
        Bundle saved = new Bundle();
        // Pause, save, stop and destroy run in the order the platform uses before recreating a
        // screen, filling saved with the activity's state.
        screen.pause().saveInstanceState(saved).stop().destroy();
        // setup(saved) hands the bundle to the new screen's creation; it must neither finish
        // itself nor load another page.
        WebViewActivity2 again = Robolectric.buildActivity(WebViewActivity2.class, opened).setup(saved).get();
        assertFalse(again.isFinishing());
        assertEquals(page, shadowOf((WebView) again.getWebView().getView()).getLastLoadedUrl());
    }
}
