/*
 * Drives the settings tab of a fully started app (StartTests.start) and finds its entries by the
 * titles they show. settings() switches the main screen to the tab, waits for the list, then
 * measures and lays it out on a 1080 by 1920 frame so the RecyclerView has rows that entry() can
 * search. One test clicks the app-settings and permission entries and checks that their screens
 * open. The other signs out and takes the new splash through sign-in back to the main screen.
 */
package cn.evrizo.raise_chickens.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.PermissionActivity;
import app.ui.SettingsActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import vch.qfq.raise_chickens.R;

/**
 * The settings tab lists the app's entries (no teenager mode: README "Hidden strings"); each entry opens
 * its screen, and signing out leads to a splash where the user signs in again.
 */
public class UserSettingActivityTest extends AppTest {

    @Test
    public void theEntriesOpenTheirScreens() throws Exception {
        RecyclerView list = settings(StartTests.start());

        // Three entries in the adapter. The laid-out frame is tall enough that entry() finds each
        // title it asks for among the children.
        assertEquals(3, list.getAdapter().getItemCount());
        entry(list, "应用设置").performClick();
        assertNotNull(StartTests.nextStarted(SettingsActivity.class.getName()));
        entry(list, "权限管理").performClick();
        // Set up through StartTests.shown, so the page joins the start's screens and is cleared
        // with them in forgetTheStart.
        PermissionActivity page = StartTests.shown(Robolectric.buildActivity(PermissionActivity.class,
                StartTests.nextStarted(PermissionActivity.class.getName())));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_blank).getVisibility());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void signingOutLeadsToASplashThatSignsInAgain() throws Exception {
        entry(settings(StartTests.start()), "退出登录").performClick();

        // nextStarted passes over any activities started before the splash.
        Intent toSplash = StartTests.nextStarted(CustomSplashActivity.class.getName());
        CustomSplashActivity splash = StartTests.shown(Robolectric.buildActivity(CustomSplashActivity.class, toSplash));
        // toMainScreen asserts that the splash opens the main screen, so reaching the end of this
        // line is the check.
        StartTests.toMainScreen(StartTests.signIn(splash, line -> { }), line -> { });
    }

    /** The settings tab's list, laid out. */
    private static RecyclerView settings(RaiseChickenMainActivity main) throws Exception {
        assertTrue(main.handleScheme("QFQ_SETTING"));
        StartTests.await(() -> main.findViewById(R.id.setting_list) != null);
        RecyclerView list = main.findViewById(R.id.setting_list);
        // A RecyclerView creates and binds no child rows until it is measured and laid out.
        // Without this, getChildCount stays 0 and entry() finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View entry(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.contentEquals(((TextView) item.findViewById(R.id.setting_item_title)).getText())) {
                return item;
            }
        }
        // The title is never null, so this always fails with a message naming the missing entry.
        // The return after it only satisfies the compiler.
        assertNull("no entry " + title, title);
        return null;
    }
}
