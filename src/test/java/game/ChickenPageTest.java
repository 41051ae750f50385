package game;

import static org.junit.Assert.assertEquals;

import static game.GameRig.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;


import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import localserver.GameRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * The chicken page, the main screen's first tab: the game server's chicken and the feed the player
 * holds, fed to the chicken, whose weight rises on the page.
 */
public class ChickenPageTest extends AppTest {

    /**
     * The feed of the start is eaten and its success dialog's OK shows the red packet reward; then the
     * player taps the chicken for more feed (the check-in day, then the free mission of the get-feed
     * dialog), and the chicken eats it each time.
     */
    @Test
    public void thePlayerFeedsThreeTimesInARow() throws Exception {
        GameRoutes.Player player = GameRig.returningPlayer();
        player.feed = 1;
        RaiseChickenMainActivity main = GameRig.start();
        View page = main.getCurrentFragment().getView();

        Activity success = GameRig.open(main, FeedSuccessActivityDialog.class, GameRig.awaitStarted(main, FeedSuccessActivityDialog.class));
        GameRig.await("new weight shown", () -> text(page, R.id.tv_current_weight).equals("102.5g/300g"));
        assertEquals("10.25yuan", text(page, R.id.tv_money));
        success.findViewById(R.id.iv_ok).performClick();
        Intent reward = GameRig.awaitStarted(success, RedPacketRewardActivityDialog.class);
        assertEquals(2.5, reward.getDoubleExtra("addWeight", 0), 0.001);
        Activity rewardDialog = GameRig.show(Robolectric.buildActivity(RedPacketRewardActivityDialog.class, reward).setup().get());
        assertEquals("+0.25yuan", text(rewardDialog.getWindow().getDecorView(), R.id.tv_money));
        GameRig.await("the reward closes itself", rewardDialog::isFinishing);
        GameRig.leave(success, main);

        // The check-in day, then the free mission (type 4, listed first).
        feedFromTheGetFeedDialog(main, page, dialog -> ((RecyclerView) dialog.findViewById(R.id.rv_sign)).getChildAt(0)
                .findViewById(R.id.tv_get_feed).performClick());
        feedFromTheGetFeedDialog(main, page, dialog -> ((RecyclerView) dialog.findViewById(R.id.rv_task)).getChildAt(0)
                .findViewById(R.id.ll_btn).performClick());
        assertEquals(3, player.fedToday);
        assertEquals(107.5, player.weight, 0.001);
    }

    private static void feedFromTheGetFeedDialog(RaiseChickenMainActivity main, View page, GameRig.Claim claim) throws Exception {
        int fed = GameRig.player().fedToday;
        GameRig.getFeed(main, page, claim);
        GameRig.awaitStarted(main, FeedSuccessActivityDialog.class);
        assertEquals(fed + 1, GameRig.player().fedToday);
    }
}
