package ads;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.ServiceManager;
import app.webjs.ChickenWebBridge;
import app.webview.TitleBarConfig;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.ui.red_packet_web.RPGParentFragment;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import localserver.LocalServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * What the ad tests share once the app has started (cn.evrizo.raise_chickens.StartTests): waiting for
 * the placeholder ads of the ad network stand-ins, playing their video and closing them.
 */
public final class AdTestRig {
    public static final String PLACEHOLDER = "standin_ad";
    public static final String PLACEHOLDER_CLOSE = "standin_ad_close";

    private AdTestRig() {
    }

    /**
     * Runs the main looper, a frame at a time (the start pauses frames; a view added to a screen is
     * attached by the next frame), until done holds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    /**
     * Runs what is due on the main looper, one frame on (the start pauses frames: a view that asks
     * for a layout holds back the looper's other messages until the next frame).
     */
    public static void frame() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Lets the placeholder video play to its end. */
    public static void playVideo() {
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    public static void clickClose(View root) {
        View close = root.findViewWithTag(PLACEHOLDER_CLOSE);
        assertTrue("no close control", close != null && close.isShown());
        close.performClick();
        frame();
    }

    public static View placeholderIn(ViewGroup root) {
        return root.findViewWithTag(PLACEHOLDER);
    }

    /** A web page screen on a page of the server, opened as the app opens pages (its plugin provider). */
    public static <T extends Activity> T openPage(Activity from, Class<T> screen, String path, TitleBarConfig config) {
        ServiceManager.getPluginProvider().openPage(from, config.setTargetClass(screen).setUrl(LocalServer.BASE_URL + path));
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The game page's bridge "DRQFQ" in the main screen's red packet group tab, which it shows. */
    public static ChickenWebBridge redPacketTabBridge(RaiseChickenMainActivity main) {
        main.handleScheme("RED_PACKET_GROUP");
        frame();
        MyWebViewFragment page = (MyWebViewFragment) ((RPGParentFragment) main.getCurrentFragment())
                .getChildFragmentManager().findFragmentByTag("rpgFragment");
        return (ChickenWebBridge) shadowOf((WebView) page.getWebView().getView()).getJavascriptInterface("DRQFQ");
    }

    /**
     * The withdraw dialog as a player opens it: three red packets taken on the red packet group page
     * (its script counts each through the bridge), then the chicken tab's withdraw.
     */
    public static WithDrawActivityDialog openWithdraw(RaiseChickenMainActivity main) {
        ChickenWebBridge page = redPacketTabBridge(main);
        for (int i = 0; i < 3; i++) {
            page.getRedPacketRecord();
        }
        main.handleScheme("QFQ_FEEDCHICK");
        frame();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_withdraw).performClick();
        Intent withdraw = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WithDrawActivityDialog.class, withdraw).setup().get();
    }
}
