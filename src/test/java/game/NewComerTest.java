package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.RemitActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import localserver.GameRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * A new player's chicken page opens the newcomer's red packet: taken doubled, it opens the remit page,
 * whose reward video, watched, claims the newcomer reward from the game server and shows the result.
 */
public class NewComerTest extends AppTest {

    @Test
    public void aNewPlayerTakesTheDoubledNewcomerReward() throws Exception {
        GameRoutes.Player player = GameRig.newPlayer();
        int coin = player.coin;
        RaiseChickenMainActivity main = GameRig.start();

        Intent start = GameRig.awaitStarted(main, NewComerActivity.class);
        assertEquals(0.3, start.getDoubleExtra("chick_np_money", 0), 0.001);
        Activity newcomer = GameRig.open(main, NewComerActivity.class, start);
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
