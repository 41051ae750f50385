package cn.evrizo.raise_chickens.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.api.PluginProvider;
import app.api.ServiceManager;
import app.module.WebFragmentModule;
import app.webjs.ChickenWebBridge;
import app.webview.TitleBarConfig;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import router.RouterRegistry;
import vch.qfq.raise_chickens.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;

/**
 * The game's web pages. The app's start aims the plugin provider's pages at its
 * getMainActivityClass2, MyWebViewActivity: a page opened through it takes its TitleBarConfig and
 * gives its script the bridge "DRQFQ", which answers (the page's back closes the screen). The web
 * routes make MyWebViewFragment, whose X5 page gets the same bridge and its file chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePagesTest {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void theAppOpensItsPagesInMyWebViewActivityWithTheDrqfqBridge() {
        PluginProvider pages = ServiceManager.getPluginProvider();
        assertEquals(MyWebViewActivity.class, pages.getActivityClass());
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        pages.openPage(screen, new TitleBarConfig().setUrl(LocalServer.BASE_URL + "account/chickenwithdraw")
                .setHasRefresh(false));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, opened).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.refresh_iv).getVisibility());

        ChickenWebBridge bridge = (ChickenWebBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");
        assertTrue(bridge.getRaiseChickenFlag());
        bridge.onKeyBackPress("1");
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theWebRoutesShowMyWebViewFragmentWithTheDrqfqBridge() {
        ServiceManager.getInstance().init(RuntimeEnvironment.getApplication());
        LocalServer.start(RuntimeEnvironment.getApplication());
        for (String route : new String[]{"qfq_video_withdraw", "QFQ_WEB", "qfq_web_idiom", "qfq_web_coinminer"}) {
            assertEquals(route, WebFragmentModule.class, RouterRegistry.get(route));
        }
        QfqModuleConfig config = new Gson().fromJson(
                "{\"name\":\"QFQ_WEB\",\"url\":\"" + LocalServer.BASE_URL + "web/game\"}", QfqModuleConfig.class);
        Fragment page = ((QfqFragmentModule) RouterRegistry.create(config)).createFragment();
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        WebView shown = (WebView) ((MyWebViewFragment) page).getWebView().getView();
        ChickenWebBridge bridge = (ChickenWebBridge) shadowOf(shown).getJavascriptInterface("DRQFQ");
        assertTrue(bridge.getRaiseChickenFlag());

        // The page (through the X5 view's chrome client) picks a file: the answer goes back to it.
        Uri[][] picked = new Uri[1][];
        shadowOf(shown).getWebChromeClient().onShowFileChooser(shown, uris -> picked[0] = uris, null);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/9");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked[0]);
    }
}
