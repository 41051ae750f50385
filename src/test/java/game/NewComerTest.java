package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.RemitActivity;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import localserver.GameRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chicken_lib.R;

/**
 * The newcomer's red packet: taking it doubled opens the remit page, whose reward video, watched,
 * claims the newcomer reward from the game server and shows the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RaiseChickenApplication.class)
public class NewComerTest {

    @After
    public void forget() {
        GameRig.forget();
    }

    @Test
    public void theDoubledNewcomerRewardIsPaidAfterItsVideo() throws Exception {
        LocalServer server = GameRig.start();
        GameRig.startAds(server);
        GameRoutes.Player player = GameRig.player(server);
        int coin = player.coin;

        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class).putExtra("chick_np_money", 0.3);
        NewComerActivity newcomer = Robolectric.buildActivity(NewComerActivity.class, start).setup().get();
        newcomer.findViewById(R.id.ll_double).performClick();
        Intent remit = GameRig.awaitStarted(newcomer, RemitActivity.class);
        assertEquals("0.60", remit.getStringExtra("money"));

        FragmentActivity page = GameRig.show(Robolectric.buildActivity(RemitActivity.class, remit).setup().get());
        GameRig.watchVideo(page);
        GameRig.await("newcomer reward", () -> page.getSupportFragmentManager().findFragmentByTag("newcomerAwardResult") != null);
        assertTrue(player.newcomerDone);
        assertEquals(coin + player.newcomerGold, player.coin);
    }
}
