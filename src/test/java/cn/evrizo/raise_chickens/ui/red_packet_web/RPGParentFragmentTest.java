package cn.evrizo.raise_chickens.ui.red_packet_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;

import org.junit.Test;

import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import game.GameRig;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The red packet group tab opens the money box by itself when today's amount can be taken (once a
 * day, CacheUtils keeps the day) and counts down to the next amount; the money box shows what the
 * game server says it holds.
 */
public class RPGParentFragmentTest extends AppTest {

    @Test
    public void anAwardableMoneyBoxOpensByItselfAndShowsTheServersPot() throws Exception {
        LocalServer server = GameRig.freshServer();
        server.state().put("savingPot", 120);
        server.state().put("savePotCanAward", true);
        server.state().put("savePotCountDown", 90);
        RaiseChickenMainActivity main = GameRig.start();

        main.handleScheme("RED_PACKET_GROUP");
        Intent opened = GameRig.awaitStarted(main, MoneyBoxActivity.class);
        assertNotEquals("今日可领", GameRig.text(main.getCurrentFragment().getView(), R.id.money_box_countdown_tv));

        Activity box = GameRig.open(main, MoneyBoxActivity.class, opened);
        GameRig.await("pot shown", () -> GameRig.text(box.getWindow().getDecorView(), R.id.money_box_amount_tv).equals("120"));
        assertEquals(box.getString(R.string.money_box_can_award), GameRig.text(box.getWindow().getDecorView(), R.id.money_box_state_tv));
    }
}
