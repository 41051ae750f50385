package cn.evrizo.raise_chicken_lib.ui.chicken.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.sdk.login.core.WechatLoginManager;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.StartTests;
import localserver.AdsRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * The launcher splash, when the SDK's server answers too late for its progress (15 s): the progress
 * offers a retry, and once the server answers again the retry offers the WeChat sign-in.
 */
public class CustomSplashActivityTest extends AppTest {

    @Test
    public void aServerTooLateForTheProgressGetsARetryThatSignsIn() throws Exception {
        LocalServer server = LocalServer.start(null);
        CountDownLatch late = new CountDownLatch(1);
        server.route("sdk/ad-config", req -> late.await(20, TimeUnit.SECONDS) ? LocalServer.fail(504, "late") : null);
        CustomSplashActivity splash = StartTests.launch(line -> { });
        List<Boolean> results = new CopyOnWriteArrayList<>();
        WechatLoginManager.getInstance().addCallback(results::add);

        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        View progress = splash.findViewById(R.id.ll_progress_container);
        assertTrue(progress.hasOnClickListeners());
        late.countDown();
        StartTests.await(() -> results.contains(false));
        assertEquals(0, WechatLoginManager.getInstance().getStatus());

        AdsRoutes.install(server);
        progress.performClick();
        StartTests.await(() -> splash.findViewById(R.id.btn_wx_login).getVisibility() == View.VISIBLE);
        // The sign-in button's image is the green bar that reads 微信登录.
        assertEquals(R.drawable.splash_wx_login, shadowOf(((ImageView) splash.findViewById(R.id.btn_wx_login)).getDrawable()).getCreatedFromResId());
    }
}
