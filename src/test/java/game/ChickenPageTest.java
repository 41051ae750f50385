package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import static game.GameRig.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import ads.AdTestRig;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.RemitActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import localserver.GameRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * The chicken page, the main screen's first tab: the game server's chicken, the feed the player holds
 * (fed to the chicken, whose weight rises on the page), and the screens the page opens.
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
        // The page's red packet entry shows; a red packet group row's button reads, its unbound progress gone.
        assertNotNull(((ImageView) page.findViewById(R.id.iv_get_red_packet)).getDrawable());
        View group = ((RecyclerView) page.findViewById(R.id.rv_content)).getChildAt(0);
        assertEquals(main.getString(R.string.enter_red_packet_group), text(group, R.id.tv_status));
        assertEquals(View.GONE, group.findViewById(R.id.pb).getVisibility());
        success.findViewById(R.id.iv_ok).performClick();
        Intent reward = GameRig.awaitStarted(success, RedPacketRewardActivityDialog.class);
        assertEquals(2.5, reward.getDoubleExtra("addWeight", 0), 0.001);
        Activity rewardDialog = GameRig.show(Robolectric.buildActivity(RedPacketRewardActivityDialog.class, reward).setup().get());
        assertEquals("+0.25yuan", text(rewardDialog.getWindow().getDecorView(), R.id.tv_money));
        GameRig.await("the reward closes itself", rewardDialog::isFinishing);
        GameRig.leave(success, main);

        // The check-in day (the next day's reward and today's claim read whole within their cells), then the free mission
        // (type 4, listed first; its name reads whole).
        feedFromTheGetFeedDialog(main, page, dialog -> {
            View nextDay = ((RecyclerView) dialog.findViewById(R.id.rv_sign)).getChildAt(1);
            TextView feed = nextDay.findViewById(R.id.tv_sign_status);
            assertTrue(feed.getPaint().measureText(feed.getText().toString()) <= nextDay.getWidth());
            TextView claimToday = ((RecyclerView) dialog.findViewById(R.id.rv_sign)).getChildAt(0).findViewById(R.id.tv_get_feed);
            assertTrue(claimToday.getPaint().measureText(claimToday.getText().toString()) <= claimToday.getWidth());
            claimToday.performClick();
        });
        feedFromTheGetFeedDialog(main, page, dialog -> {
            View free = ((RecyclerView) dialog.findViewById(R.id.rv_task)).getChildAt(0);
            TextView title = free.findViewById(R.id.tv_title);
            assertTrue(title.getLineCount() <= title.getMaxLines());
            free.findViewById(R.id.ll_btn).performClick();
        });
        assertEquals(3, player.fedToday);
        assertEquals(107.5, player.weight, 0.001);
    }

    /** A reward of 0.15g reads as 0.015 yuan, which rounds half up to "+0.02yuan". */
    @Test
    public void theRedPacketRewardRoundsItsHalfCentUp() throws Exception {
        RaiseChickenMainActivity main = GameRig.start();
        Intent reward = new Intent(main, RedPacketRewardActivityDialog.class).putExtra("addWeight", 0.15);
        Activity rewardDialog = GameRig.show(Robolectric.buildActivity(RedPacketRewardActivityDialog.class, reward).setup().get());
        assertEquals("+0.02yuan", text(rewardDialog.getWindow().getDecorView(), R.id.tv_money));
    }

    /**
     * The chicken's feed mark counts the feed the player may claim: here only the award of the done
     * feeding mission (type 5, ten portions fed today), today's check-in and the other missions taken.
     */
    @Test
    public void theFeedMarkCountsTheDoneFeedingMission() throws Exception {
        GameRoutes.Player player = GameRig.returningPlayer();
        player.fedToday = 10;
        player.checkedIn[0] = true;
        for (int[] mission : player.missions) {
            if (mission[0] != 5) {
                mission[2] = mission[1];
            }
        }
        RaiseChickenMainActivity main = GameRig.start();
        View page = main.getCurrentFragment().getView();
        GameRig.await("feed mark", () -> text(page, R.id.tv_feed_mark).equals("2"));
        // the page's weight shown, it is closed, so that it takes no part in the next test's game
        GameRig.await("weight shown", () -> text(page, R.id.tv_current_weight).equals("100g/300g"));
        ReflectionHelpers.callInstanceMethod(main, "performDestroy");
    }

    private static void feedFromTheGetFeedDialog(RaiseChickenMainActivity main, View page, GameRig.Claim claim) throws Exception {
        int fed = GameRig.player().fedToday;
        GameRig.getFeed(main, page, claim);
        GameRig.awaitStarted(main, FeedSuccessActivityDialog.class);
        assertEquals(fed + 1, GameRig.player().fedToday);
    }

    /**
     * Without feed the chicken page offers, each time it shows, the next thing to earn: the extra red
     * packet (paid after its reward video), then the answer mission (the right answer earns weight by video).
     */
    @Test
    public void withoutFeedThePageOffersTheExtraRedPacketThenTheAnswer() throws Exception {
        GameRoutes.Player player = GameRig.returningPlayer();
        RaiseChickenMainActivity main = GameRig.start();

        Activity extra = GameRig.open(main, ExtraRedPacketActivityDialog.class, GameRig.awaitStarted(main, ExtraRedPacketActivityDialog.class));
        extra.findViewById(R.id.iv_open).performClick();
        GameRig.watchVideo(extra);
        GameRig.awaitStarted(extra, ExtraRPAccountActivityDialog.class);
        assertEquals(3500, player.coin);
        assertEquals(2, player.extraRedPacketRemain);
        GameRig.leave(extra, main);

        double weight = player.weight;
        Activity award = GameRig.open(main, AnswerAwardActivityDialog.class, GameRig.awaitStarted(main, AnswerAwardActivityDialog.class));
        award.findViewById(R.id.iv_challenge).performClick();
        Activity answer = GameRig.show(Robolectric.buildActivity(AnswerActivityDialog.class,
                GameRig.awaitStarted(award, AnswerActivityDialog.class)).setup().get());
        assertEquals("小鸡刚出壳时最需要的是什么？", text(answer.getWindow().getDecorView(), R.id.tv_question));
        answer.findViewById(R.id.cl_answer_one).performClick();
        GameRig.watchVideo(answer);
        GameRig.awaitStarted(answer, ExtraRPAccountActivityDialog.class);
        assertEquals(1, MMKV.defaultMMKV().decodeInt("localAnswerIndex", 0));
        assertEquals(weight + 2.5, player.weight, 0.001);
    }

    /**
     * The chicken page's floating red packet opens the red packet missions, whose done mission pays feed;
     * before three red packets the page's withdraw opens the red packet mission tip instead, whose button
     * leads on to the red packets.
     */
    @Test
    public void theFloatingRedPacketPaysFeedAndTheWithdrawAsksForRedPackets() throws Exception {
        GameRoutes.Player player = GameRig.returningPlayer();
        RaiseChickenMainActivity main = GameRig.start();
        View page = main.getCurrentFragment().getView();

        page.findViewById(R.id.iv_float_view).performClick();
        Activity feed = GameRig.open(main, RedPacketFeedActivityDialog.class, GameRig.awaitStarted(main, RedPacketFeedActivityDialog.class));
        RecyclerView tasks = feed.findViewById(R.id.rv_content);
        GameRig.await("missions", () -> tasks.getAdapter().getItemCount() == 2 && tasks.getChildCount() == 2);
        assertNotNull(((ImageView) tasks.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable());
        tasks.getChildAt(0).findViewById(R.id.ll_btn).performClick();
        GameRig.await("red packet feed", () -> player.feed == 1);
        assertEquals(1, player.redPacketMissions[0][2]);
        GameRig.leave(feed, main);

        page.findViewById(R.id.tv_withdraw).performClick();
        Intent tip = GameRig.awaitStarted(main, GetRPMissionTipActivityDialog.class);
        assertEquals(3, tip.getIntExtra("count", 0));
        Activity dialog = GameRig.open(main, GetRPMissionTipActivityDialog.class, tip);
        dialog.findViewById(R.id.tv_operation).performClick();
        assertTrue(dialog.isFinishing());
        assertNotNull(shadowOf(dialog).getNextStartedActivity());
    }

    /**
     * A new player's chicken page opens the newcomer's red packet: taken doubled, it opens the remit page,
     * whose reward video, watched, claims the newcomer reward from the game server and shows the result.
     */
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

    /**
     * A player's first withdrawal: the withdraw dialog (the chicken page's, once three red packets are
     * taken) offers the game server's auto payout first, which the server pays; the success dialog shows
     * the money and earns the extra red packet by video.
     */
    @Test
    public void theFirstWithdrawalIsTheAutoPayoutAndItsSuccessEarnsTheExtraRedPacket() throws Exception {
        GameRoutes.Player player = GameRig.returningPlayer();
        Activity dialog = AdTestRig.openWithdraw(GameRig.start());
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        GameRig.await("withdraw list", () -> list.getAdapter().getItemCount() == 3);
        dialog.findViewById(R.id.ll_wechat_withdraw).performClick();

        Intent success = GameRig.awaitStarted(dialog, WithDrawSuccessActivityDialog.class);
        assertEquals("0.30", success.getStringExtra("money"));
        assertEquals(0, player.coin);
        assertEquals(1, player.withdrawals.size());

        Activity successDialog = GameRig.show(Robolectric.buildActivity(WithDrawSuccessActivityDialog.class, success).setup().get());
        assertEquals("0.30", text(successDialog.getWindow().getDecorView(), R.id.tv_money));
        successDialog.findViewById(R.id.iv_make_money).performClick();
        GameRig.watchVideo(successDialog);
        GameRig.awaitStarted(successDialog, ExtraRPAccountActivityDialog.class);
        assertEquals(2, player.extraRedPacketRemain);
    }
}
