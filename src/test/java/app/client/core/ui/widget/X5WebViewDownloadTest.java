package app.client.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The browser's X5 web view: a link its page can't show (a file) goes to the system download
 * manager.
 */
@RunWith(RobolectricTestRunner.class)
public class X5WebViewDownloadTest {

    @Test
    public void x5PageDownloadGoesToDownloadManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TencentWebView webView = new TencentWebView(activity, null);
        // Without the X5 core the X5 view shows its page in a system WebView.
        WebView shown = (WebView) webView.getView();

        shadowOf(shown).getDownloadListener().onDownloadStart(
                "http://127.0.0.1:18765/files/app.apk", "ua", null, "application/vnd.android.package-archive", 10L);

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
    }
}
