package adsdk.core.lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.api.ServiceManager;
import app.webview.TitleBarConfig;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The SDK's plain web screen, opened through the app's plugin provider (its address and settings
 * under the one hidden key, which reads as "": the settings stand for the address).
 */
public class ExtWebActivityTest extends AppTest {

    @Test
    public void aRecreatedScreenKeepsItsPageAndTitle() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        ServiceManager.getPluginProvider().openPage(main, new TitleBarConfig().setTargetClass(ExtWebActivity.class)
                .setUrl(LocalServer.BASE_URL + "web/ext").setPenetrable(false).setTitle("Ext"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        ActivityController<ExtWebActivity> screen = Robolectric.buildActivity(ExtWebActivity.class, opened).setup();
        String page = shadowOf(ExtWebActivity.getWebView(screen.get())).getLastLoadedUrl();
        assertNotNull(page);

        // The process ends while the screen is away; the system makes it again from its saved state.
        Bundle saved = new Bundle();
        screen.pause().saveInstanceState(saved).stop().destroy();
        ExtWebActivity again = Robolectric.buildActivity(ExtWebActivity.class, opened).setup(saved).get();
        assertEquals(page, shadowOf(ExtWebActivity.getWebView(again)).getLastLoadedUrl());
        assertEquals("Ext", ((TextView) again.findViewById(R.id.title_tv)).getText().toString());
    }
}
