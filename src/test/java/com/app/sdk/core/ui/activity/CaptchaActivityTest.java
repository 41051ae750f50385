package com.app.sdk.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads.AdTestRig;
import app.webbridge2.WebBridge;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.StartTests;
import localserver.GameRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * A second withdrawal on one day: the game server answers 423 and the withdraw dialog opens the
 * captcha (CaptchaActivity) on the page of the server's ad config (captchaUrl), with a refresh offered
 * after 5 s until the page reports in through the web bridge's handler. The page's script asks the
 * servers through its bridge (doGet, doPost) and tells the result (notifyCaptchaResult): failures count
 * against the attempts, a pass hands its token back to the dialog, whose withdrawal then goes through.
 */
public class CaptchaActivityTest extends AppTest {

    @Test
    public void aSecondWithdrawalGoesThroughThePassedCaptcha() throws Throwable {
        LocalServer server = LocalServer.start(RuntimeEnvironment.getApplication());
        GameRoutes.Player player = GameRoutes.player(server);
        player.coin = 10000;
        player.withdrawals.add(LocalServer.json("coin", 3000, "time", System.currentTimeMillis()));
        Activity withdraw = AdTestRig.openWithdraw(StartTests.start());
        RecyclerView amounts = withdraw.findViewById(vch.qfq.raise_chicken_lib.R.id.rv_withdraw);
        AdTestRig.await(() -> amounts.getAdapter().getItemCount() == 2);
        withdraw.findViewById(vch.qfq.raise_chicken_lib.R.id.ll_wechat_withdraw).performClick();

        CaptchaActivity captcha = Robolectric.buildActivity(CaptchaActivity.class,
                started(withdraw, CaptchaActivity.class)).setup().get();
        WebView web = captcha.findViewById(R.id.web_view);
        assertEquals(server.baseUrl() + "web/captcha", shadowOf(web).getLastLoadedUrl());
        View refresh = captcha.findViewById(R.id.refresh_container);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // The refresh icon reads on the cover's white: dark, not the platform's light grey.
        Bitmap look = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(look);
        canvas.drawColor(Color.WHITE);
        Drawable icon = ((ImageView) ((ViewGroup) refresh).getChildAt(0)).getDrawable();
        icon.setBounds(0, 0, 48, 48);
        icon.draw(canvas);
        int[] pixels = new int[48 * 48];
        look.getPixels(pixels, 0, 48, 0, 0, 48, 48);
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> Color.red(pixel) < 0x80));
        // The bridge's handler (its name hidden, "") hands the page's call to the captcha bridge.
        WebBridge bridge = (WebBridge) shadowOf(web).getJavascriptInterface("");
        List<Map<String, Object>> answers = new ArrayList<>();
        bridge.handlers.get("").handle(Collections.singletonMap("", "onPageLoaded"), answers::add);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(1, answers.size());

        CaptchaActivity.CaptchaJsBridge page = new CaptchaActivity.CaptchaJsBridge(captcha);
        assertTrue(page.doGet(server.baseUrl() + "web/captcha").contains("<title>captcha</title>"));
        page.notifyCaptchaResult(false, null);
        page.notifyCaptchaResult(false, null);
        AdTestRig.frame();
        assertFalse(captcha.isFinishing());
        String verified = page.doPost(server.baseUrl() + "web/captcha/verify", "{\"answer\":\"ok\"}");
        page.notifyCaptchaResult(true, new JSONObject(verified).getJSONObject("data").getString("token"));
        AdTestRig.frame();
        assertTrue(captcha.isFinishing());

        Intent success = started(withdraw, WithDrawSuccessActivityDialog.class);
        assertEquals("1.00", success.getStringExtra("money"));
        assertEquals(2, player.withdrawals.size());
    }

    /** The next screen the activity opened, once it is one of the given class. */
    private static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        AdTestRig.await(() -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null && screen.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        return next[0];
    }
}
