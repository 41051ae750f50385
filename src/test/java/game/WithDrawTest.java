package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.standin.WeChatStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.webjs.ChickenWebBridge;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import com.app.sdk.core.ui.activity.CaptchaActivity;
import localserver.GameRoutes;
import vch.qfq.raise_chicken_lib.R;
import vch.qfq.raise_chickens.wxapi.WXEntryActivity;

/**
 * The chicken page's withdraw, once the red packet page has counted three red packets: the dialog
 * offers the game server's auto payout first; a player not signed in signs in with WeChat there and
 * goes on to withdraw, and the success dialog shows the money and earns the extra red packet by video.
 * A second withdrawal on one day is asked for the captcha (HTTP 423).
 */
public class WithDrawTest extends AppTest {

    @Test
    public void thePlayerSignsInWithWeChatAndWithdrawsThenTheSecondWithdrawalAsksForTheCaptcha() throws Exception {
        // Coins for the auto payout (0.3 yuan) and one more withdrawal (1 yuan).
        GameRig.returningPlayer().coin = 13000;
        RaiseChickenMainActivity main = GameRig.start();
        GameRoutes.Player player = GameRig.player();

        // The red packet tab's page counts each red packet opened through its bridge (Robolectric runs no
        // page script: the test makes the calls the page's script makes).
        main.handleScheme("RED_PACKET_GROUP");
        MyWebViewFragment redPackets = (MyWebViewFragment) main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("rpgFragment");
        ChickenWebBridge bridge = (ChickenWebBridge) shadowOf((android.webkit.WebView) redPackets.getWebView().getView()).getJavascriptInterface("DRQFQ");
        for (int i = 0; i < 3; i++) {
            bridge.getRedPacketRecord();
        }
        main.handleScheme("QFQ_FEEDCHICK");
        View page = main.getCurrentFragment().getView();

        Activity dialog = withdraw(main, page);
        Intent success = GameRig.awaitStarted(dialog, WithDrawSuccessActivityDialog.class);
        assertEquals("0.30", success.getStringExtra("money"));
        assertEquals(10000, player.coin);
        assertEquals(1, player.withdrawals.size());

        Activity successDialog = GameRig.show(Robolectric.buildActivity(WithDrawSuccessActivityDialog.class, success).setup().get());
        assertEquals("0.30", GameRig.text(successDialog.getWindow().getDecorView(), R.id.tv_money));
        successDialog.findViewById(R.id.iv_make_money).performClick();
        GameRig.watchVideo(successDialog);
        GameRig.awaitStarted(successDialog, ExtraRPAccountActivityDialog.class);
        assertEquals(2, player.extraRedPacketRemain);
        GameRig.leave(successDialog, main);

        Activity second = withdraw(main, page);
        GameRig.awaitStarted(second, CaptchaActivity.class);
        assertEquals(1, player.withdrawals.size());
    }

    /** The page's withdraw opens the dialog; its list loaded, the player asks for the selected amount. */
    private static Activity withdraw(RaiseChickenMainActivity main, View page) throws Exception {
        page.findViewById(R.id.tv_withdraw).performClick();
        Activity dialog = GameRig.open(main, WithDrawActivityDialog.class, GameRig.awaitStarted(main, WithDrawActivityDialog.class));
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        GameRig.await("withdraw list", () -> list.getAdapter().getItemCount() > 0);
        dialog.findViewById(R.id.ll_wechat_withdraw).performClick();
        // Not signed in there (SessionUser.loginStatus stays 0 after the start's WeChat sign-in): the
        // dialog asks WeChat, whose answer signs the user in, and the withdrawal goes on.
        assertTrue(WeChatStandIn.answer(dialog, shadowOf(dialog).getNextStartedActivity()));
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(dialog).getNextStartedActivity()).setup();
        return dialog;
    }
}
