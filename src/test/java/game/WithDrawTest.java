package game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.checkin2.SessionManager;
import app.checkin2.SessionUser;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import com.app.sdk.core.ui.activity.CaptchaActivity;
import localserver.GameRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * The withdraw dialog lists the game server's first open amount and the chicken's award; a signed-in player withdraws the
 * selected one, the server takes the coins and the success dialog shows the money; a second withdraw on one day
 * goes through the captcha (code 423).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RaiseChickenApplication.class)
public class WithDrawTest {

    @After
    public void forget() {
        SessionManager.getInstance().setCurrentUser(null);
        GameRig.forget();
    }

    /** A signed-in player's withdraw dialog, its list loaded, the selected amount asked for. */
    private static Activity withdrawSelected() throws Exception {
        SessionUser user = new SessionUser();
        user.loginStatus = 1;
        SessionManager.getInstance().setCurrentUser(user);
        Activity dialog = GameRig.show(Robolectric.buildActivity(WithDrawActivityDialog.class).setup().get());
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        GameRig.await("withdraw list", () -> list.getAdapter().getItemCount() == 2);
        dialog.findViewById(R.id.ll_wechat_withdraw).performClick();
        return dialog;
    }

    @Test
    public void aSignedInPlayerWithdrawsTheSelectedAmount() throws Exception {
        LocalServer server = GameRig.start();
        GameRig.startAds(server);
        GameRoutes.Player player = GameRig.player(server);

        Activity dialog = withdrawSelected();
        Intent success = GameRig.awaitStarted(dialog, WithDrawSuccessActivityDialog.class);
        assertEquals("0.30", success.getStringExtra("money"));
        assertEquals(0, player.coin);
        assertEquals(1, player.withdrawals.size());
    }

    @Test
    public void aSecondWithdrawOnOneDayGoesThroughTheCaptcha() throws Exception {
        LocalServer server = GameRig.start();
        GameRig.startAds(server);
        GameRoutes.Player player = GameRig.player(server);
        player.coin = 10000;
        player.withdrawals.add(LocalServer.json("coin", 3000, "time", System.currentTimeMillis()));

        Activity dialog = withdrawSelected();
        // The server answers 423: the captcha opens; its page passes and the withdraw goes again with the token.
        CaptchaActivity captcha = Robolectric.buildActivity(CaptchaActivity.class,
                GameRig.awaitStarted(dialog, CaptchaActivity.class)).setup().get();
        CaptchaActivity.CaptchaJsBridge page = new CaptchaActivity.CaptchaJsBridge(captcha);
        String verified = page.doPost(server.baseUrl() + "web/captcha/verify", "{\"answer\":\"ok\"}");
        page.notifyCaptchaResult(true, new JSONObject(verified).getJSONObject("data").getString("token"));
        Intent success = GameRig.awaitStarted(dialog, WithDrawSuccessActivityDialog.class);
        assertEquals("1.00", success.getStringExtra("money"));
        assertEquals(0, player.coin);
        assertEquals(2, player.withdrawals.size());
    }
}
