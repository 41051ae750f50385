package app.sdk.login.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.GameRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * The start's WeChat sign-in signs the user in for good: the withdraw dialog (opened from the main
 * screen, as the chicken page opens it) sends the withdrawal at once, without asking for WeChat again.
 */
public class WechatLoginManagerTest extends AppTest {

    @Test
    public void aSignedInUserWithdrawsWithoutSigningInAgain() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        GameRoutes.Player player = GameRoutes.player(LocalServer.start(main));

        WithDrawActivityDialog dialog = StartTests.shown(Robolectric.buildActivity(WithDrawActivityDialog.class,
                new Intent(main, WithDrawActivityDialog.class)));
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        StartTests.await(() -> list.getAdapter().getItemCount() > 0);
        dialog.findViewById(R.id.ll_wechat_withdraw).performClick();

        StartTests.awaitStarted(WithDrawSuccessActivityDialog.class.getName());
        assertEquals(1, player.withdrawals.size());
    }
}
