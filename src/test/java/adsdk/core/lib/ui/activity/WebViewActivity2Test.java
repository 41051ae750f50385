package adsdk.core.lib.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.client.core.ui.widget.TencentWebView;
import app.webview.TitleBarConfig;
import vch.qfq.raise_chickens.R;
import webbridge.WebCallHandler;

/**
 * The browser's X5 twin: without the X5 core its page shows in the system WebView the X5 view holds.
 * The page config sets its buttons, the page picks a file through the X5 chrome client, and the
 * page's bridge sets a toolbar title.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivity2Test {

    @Test
    public void theX5BrowserServesItsPage() {
        Intent intent = new Intent().putExtra("", new TitleBarConfig().setHasRefresh(false).toString());
        WebViewActivity2 browser = Robolectric.buildActivity(WebViewActivity2.class, intent).setup().get();
        TencentWebView x5 = browser.findViewById(R.id.tbsWebview);
        WebView shown = (WebView) x5.getView();
        ShadowWebView page = shadowOf(shown);
        assertEquals(View.GONE, browser.findViewById(R.id.refresh_iv).getVisibility());

        Uri[][] picked = new Uri[1][];
        page.getWebChromeClient().onShowFileChooser(shown, uris -> picked[0] = uris, null);
        ShadowActivity.IntentForResult picker = shadowOf(browser).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/8");
        shadowOf(browser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);

        ((WebCallHandler) page.getJavascriptInterface("")).setPageConfig("{\"toolbar\":{\"title\":\"Shop\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals("Shop", ((android.widget.TextView) browser.findViewById(R.id.title_tv)).getText().toString());
    }
}
