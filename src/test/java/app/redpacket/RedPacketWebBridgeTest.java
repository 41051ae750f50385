/*
 * Calls the red packet group page's script bridge directly through its Java methods, in one
 * sequence against one page opened by AdTestRig, and checks what each call leaves behind: a
 * calendar insert, a stored address read back, started intents, a view in the content frame and
 * clipboard text. All steps share the page and its shadow's queue of started activities, so each
 * getNextStartedActivity reads the intent from the bridge call just before it. The back press
 * comes last because it finishes the page.
 */
package app.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import com.evrizo.lucky_group.view.BannerAdvertView;

import org.junit.Test;
import org.robolectric.Robolectric;

import ads.AdTestRig;
import app.webview.TitleBarConfig;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.StartTests;
import vch.qfq.raise_chickens.R;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * The red packet group page's bridge "DRQFQ", called as its script calls it, in the page opened
 * through the app's plugin provider: a calendar reminder, the user's address, the share board (whose
 * link can be copied), a banner over the page (the mediation's placeholder, closed by its close
 * control) and its removal, the money box, another group page, the location settings and the page's back.
 */
public class RedPacketWebBridgeTest extends AppTest {

    @Test
    public void thePageScriptDrivesTheRedPacketGroupPage() throws Exception {
        RedPacketGroupWebViewActivity page = AdTestRig.openPage(StartTests.start(),
                RedPacketGroupWebViewActivity.class, "redpacket/group", new TitleBarConfig());
        // The bridge is taken from the web view's registered interfaces under the name the script
        // uses, so the test calls the same object the page exposes.
        RedPacketWebBridge bridge = (RedPacketWebBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");

        // The calendar permissions are granted before the call, and the check reads the first
        // insert the content resolver's shadow recorded.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        bridge.addCalendarSchedule("Red packet rain", 1_700_000_000_000L, 1_700_000_600_000L);
        assertEquals("Red packet rain", shadowOf(page.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(CalendarContract.Events.TITLE));

        // The address is stored under the preference key the bridge reads, and the getter must
        // hand it back unchanged.
        QfqPreferencesUtil.putString(page, "first_location_address", "中国,广东省,广州市|23.129,113.264");
        assertEquals("中国,广东省,广州市|23.129,113.264", bridge.getLocationAddress());

        bridge.share("qq", "Group", "Join the group", "http://127.0.0.1:18765/group", "", "", "");
        Intent share = shadowOf(page).getNextStartedActivity();
        ShareBoardActivity board = Robolectric.buildActivity(ShareBoardActivity.class, share).setup().get();
        // The share board's targets read on one line each.
        AdTestRig.frame();
        assertEquals(1, ((TextView) board.findViewById(R.id.share_wechat_tv)).getLineCount());
        board.findViewById(R.id.share_copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) board.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18765/group", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The banner is added as the last child of the content frame, and its vertical translation
        // of 20 matches the second field of "10|20|1".
        bridge.showAdverView2("10|20|1", "banner-code", "banner");
        AdTestRig.frame();
        ViewGroup content = page.findViewById(android.R.id.content);
        BannerAdvertView banner = (BannerAdvertView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(20f, banner.getTranslationY(), 0f);
        // The placeholder arrives asynchronously, so the test waits for it; closing removes only
        // the placeholder, and closeAdvertView2 with the same tag then detaches the banner itself.
        AdTestRig.await(() -> AdTestRig.placeholderIn(banner) != null);
        AdTestRig.clickClose(banner);
        assertNull(AdTestRig.placeholderIn(banner));
        bridge.closeAdvertView2("banner");
        AdTestRig.frame();
        assertNull(banner.getParent());

        bridge.openActivity("moneybox", "");
        assertEquals(MoneyBoxActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge.openWebModuleWithType(0, "http://127.0.0.1:18765/redpacket/group2", "Group 2");
        Intent other = shadowOf(page).getNextStartedActivity();
        assertEquals(RedPacketGroupWebViewActivity.class.getName(), other.getComponent().getClassName());
        // The location settings screen is started for a result, so it is read from the for-result
        // queue, not the plain one.
        bridge.openPermission("gps");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(page).getNextStartedActivityForResult().intent.getAction());

        bridge.onKeyBackPress("1");
        AdTestRig.frame();
        assertTrue(page.isFinishing());
    }
}
