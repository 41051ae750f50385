package com.app.sdk.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.adsdk.lib.core.bean.AdConfigResponse;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ads10.AdConfigProvider;
import app.api.ServiceManager;
import app.webbridge2.WebBridge;
import vch.qfq.raise_chickens.R;
import localserver.LocalServer;
import localserver.WebRoutes;

/**
 * The captcha the withdraw dialog opens (startDefault): the page of the ad config's captchaUrl, a
 * refresh offered after 5 s until the page reports in through the web bridge's handler; the page's
 * script asks the servers through its bridge (doGet, doPost) and tells the result
 * (notifyCaptchaResult): failures count against the attempts, a pass hands its token back and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaActivityTest {

    @After
    public void forgetTheConfig() {
        AdConfigProvider.getInstance().setResponse(null);
    }

    @Test
    public void thePagePassesTheCaptchaAndTheTokenGoesBack() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        LocalServer server = LocalServer.start(app);
        WebRoutes.install(server);
        String captchaUrl = server.baseUrl() + "web/captcha";
        AdConfigProvider.getInstance().setResponse(new Gson().fromJson(
                "{\"model\":{\"captchaUrl\":\"" + captchaUrl + "\"}}", AdConfigResponse.class));
        AppCompatActivity withdraw = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();

        CaptchaActivity.startDefault(withdraw, (success, token) -> results.add(success + " " + token));
        CaptchaActivity captcha = Robolectric.buildActivity(CaptchaActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        WebView web = captcha.findViewById(R.id.web_view);
        assertEquals(captchaUrl, shadowOf(web).getLastLoadedUrl());
        View refresh = captcha.findViewById(R.id.refresh_container);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // The bridge's handler (its name hidden, "") hands the page's call to the captcha bridge.
        WebBridge bridge = (WebBridge) shadowOf(web).getJavascriptInterface("");
        List<Map<String, Object>> answers = new ArrayList<>();
        bridge.handlers.get("").handle(Collections.singletonMap("", "onPageLoaded"), answers::add);
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(1, answers.size());

        CaptchaActivity.CaptchaJsBridge page = new CaptchaActivity.CaptchaJsBridge(captcha);
        assertTrue(page.doGet(captchaUrl).contains("<title>captcha</title>"));
        page.notifyCaptchaResult(false, null);
        page.notifyCaptchaResult(false, null);
        ShadowLooper.idleMainLooper();
        assertFalse(captcha.isFinishing());
        String verified = page.doPost(server.baseUrl() + "web/captcha/verify", "{\"answer\":\"ok\"}");
        String token = new JSONObject(verified).getJSONObject("data").getString("token");
        page.notifyCaptchaResult(true, token);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("true " + token), results);
        assertTrue(captcha.isFinishing());
    }
}
