package app.history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.api.ServiceManager;
import localserver.LocalServer;

/**
 * VIP features open while the user server marks the user VIP and the membership's expiry lies
 * ahead; an expired membership is not valid, though the server still says isvip.
 */
@RunWith(RobolectricTestRunner.class)
public class VipManagerTest {

    @Test
    public void membershipIsValidOnlyUntilItsExpiry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        LocalServer server = LocalServer.start(app);
        long day = 24L * 3600 * 1000;

        server.route(VipManager.MEMBER_INFO_PATH, req -> LocalServer.ok(
                LocalServer.json("isvip", true, "vipTime", iso(System.currentTimeMillis() + day))));
        assertTrue(fetch());
        assertTrue(VipManager.getInstance().checkVipValid());
        assertEquals(Boolean.TRUE, VipManager.getInstance().vipData.getValue());

        server.route(VipManager.MEMBER_INFO_PATH, req -> LocalServer.ok(
                LocalServer.json("isvip", true, "vipTime", iso(System.currentTimeMillis() - day))));
        assertFalse(fetch());
        assertFalse(VipManager.getInstance().checkVipValid());
    }

    private static boolean fetch() throws InterruptedException {
        Boolean[] answer = new Boolean[1];
        VipManager.getInstance().fetchUserDetail(valid -> answer[0] = valid);
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return answer[0];
    }

    private static String iso(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
