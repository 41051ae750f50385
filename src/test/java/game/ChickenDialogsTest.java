package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import localserver.GameRoutes;
import localserver.LocalServer;
import router.RouterRegistry;
import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.module.QfqFragmentModule;

/** The chicken's dialogs, opened as the chicken page (or the dialog before them) opens them. */
@RunWith(RobolectricTestRunner.class)
public class ChickenDialogsTest {

    @After
    public void forget() {
        GameRig.forget();
    }

    /** The get-feed dialog lists the server's check-in days and missions; signing in and the free mission earn feed. */
    @Test
    public void getFeedSignsInAndClaimsTheFreeMission() throws Exception {
        LocalServer server = GameRig.start();
        GameRoutes.Player player = GameRig.player(server);

        Activity dialog = GameRig.show(Robolectric.buildActivity(GetFeedActivityDialog.class).setup().get());
        RecyclerView sign = dialog.findViewById(R.id.rv_sign);
        RecyclerView tasks = dialog.findViewById(R.id.rv_task);
        GameRig.await("missions", () -> tasks.getAdapter().getItemCount() == 4 && tasks.getChildCount() > 0);
        assertEquals(7, sign.getAdapter().getItemCount());

        sign.getChildAt(0).findViewById(R.id.tv_get_feed).performClick();
        GameRig.await("signed in", () -> player.checkedIn[0]);
        // The free mission (type 4) comes first.
        tasks.getChildAt(0).findViewById(R.id.ll_btn).performClick();
        GameRig.await("free feed", () -> player.missions[1][2] == 1);
        assertEquals(2, player.feed);
    }

    /** The floating red packet's dialog lists the red packet missions; the one done is claimed for feed. */
    @Test
    public void redPacketFeedClaimsTheOpenedRedPacketsFeed() throws Exception {
        LocalServer server = GameRig.start();
        GameRoutes.Player player = GameRig.player(server);

        Activity dialog = GameRig.show(Robolectric.buildActivity(RedPacketFeedActivityDialog.class).setup().get());
        RecyclerView tasks = dialog.findViewById(R.id.rv_content);
        GameRig.await("missions", () -> tasks.getAdapter().getItemCount() == 2 && tasks.getChildCount() == 2);

        tasks.getChildAt(0).findViewById(R.id.ll_btn).performClick();
        GameRig.await("red packet feed", () -> player.feed == 1);
        assertEquals(1, player.redPacketMissions[0][2]);
    }

    /** After a feeding below the award weight, the feed success dialog's OK shows the red packet reward, which closes itself. */
    @Test
    public void feedingEndsInTheRedPacketReward() throws Exception {
        LocalServer server = GameRig.start();
        GameRoutes.Player player = GameRig.player(server);
        player.feed = 3;
        player.newcomerDone = true;
        Intent fed = GameRig.awaitStarted(chickenPage(), FeedSuccessActivityDialog.class);

        Activity success = GameRig.show(Robolectric.buildActivity(FeedSuccessActivityDialog.class, fed).setup().get());
        success.findViewById(R.id.iv_ok).performClick();
        Intent reward = GameRig.awaitStarted(success, RedPacketRewardActivityDialog.class);
        assertEquals(7.5, reward.getDoubleExtra("addWeight", 0), 0.001);

        Activity dialog = GameRig.show(Robolectric.buildActivity(RedPacketRewardActivityDialog.class, reward).setup().get());
        assertEquals("+0.75yuan", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(dialog.isFinishing());
    }

    /** The extra red packet opens through RewardManager's reward video: the server pays coins and weight, the account dialog follows. */
    @Test
    public void extraRedPacketPaysAfterItsVideo() throws Exception {
        LocalServer server = GameRig.start();
        GameRig.startAds(server);
        GameRoutes.Player player = GameRig.player(server);

        Activity dialog = GameRig.show(Robolectric.buildActivity(ExtraRedPacketActivityDialog.class).setup().get());
        dialog.findViewById(R.id.iv_open).performClick();
        GameRig.watchVideo(dialog);
        GameRig.awaitStarted(dialog, ExtraRPAccountActivityDialog.class);
        assertEquals(3500, player.coin);
        assertEquals(2, player.extraRedPacketRemain);
        assertTrue(dialog.isFinishing());
    }

    /** After a withdrawal the success dialog shows the money, hides its banner, and its button earns the extra red packet by video. */
    @Test
    public void withdrawSuccessEarnsAnotherRedPacket() throws Exception {
        LocalServer server = GameRig.start();
        GameRig.startAds(server);
        GameRoutes.Player player = GameRig.player(server);
        player.newcomerDone = true;
        chickenPage();
        GameRig.await("index loaded", () -> app.chicken.IndexViewModel.getInstance().getRemain(1) == 3);

        Intent intent = new Intent().putExtra("money", "0.30");
        Activity dialog = GameRig.show(Robolectric.buildActivity(WithDrawSuccessActivityDialog.class, intent).setup().get());
        assertEquals("0.30", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.cl_notification).getVisibility());

        dialog.findViewById(R.id.iv_make_money).performClick();
        GameRig.watchVideo(dialog);
        GameRig.awaitStarted(dialog, ExtraRPAccountActivityDialog.class);
        assertEquals(2, player.extraRedPacketRemain);
    }

    /** Before three red packets the page's withdraw opens the mission tip (its text is a hidden string); its button leads to the red packets. */
    @Test
    public void withdrawBeforeThreeRedPacketsShowsTheMissionTip() throws Exception {
        GameRig.player(GameRig.start()).newcomerDone = true;
        FragmentActivity host = chickenPage();
        GameRig.await("index loaded", () -> app.chicken.IndexViewModel.getInstance().getIndexData() != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        host.findViewById(R.id.tv_withdraw).performClick();
        Intent tip = GameRig.awaitStarted(host, GetRPMissionTipActivityDialog.class);
        assertEquals(3, tip.getIntExtra("count", 0));

        Activity dialog = GameRig.show(Robolectric.buildActivity(GetRPMissionTipActivityDialog.class, tip).setup().get());
        dialog.findViewById(R.id.tv_operation).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(org.robolectric.Shadows.shadowOf(dialog).getNextStartedActivity() != null);
    }

    /** The chicken page (route QFQ_FEEDCHICK) on a shown host. */
    private static FragmentActivity chickenPage() throws Exception {
        FragmentActivity host = GameRig.visibleHost();
        Fragment page = ((QfqFragmentModule) RouterRegistry.get("QFQ_FEEDCHICK").getDeclaredConstructor().newInstance()).createFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }
}
