package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.evrizo.raise_chicken_lib.activity_dialog.GetRPMissionTipActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import localserver.GameRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * The chicken page's floating red packet opens the red packet missions, whose done mission pays feed;
 * before three red packets the page's withdraw opens the red packet mission tip instead, whose button
 * leads on to the red packets.
 */
public class RedPacketFeedTest extends AppTest {

    @Test
    public void theFloatingRedPacketPaysFeedAndTheWithdrawAsksForRedPackets() throws Exception {
        GameRoutes.Player player = GameRig.returningPlayer();
        RaiseChickenMainActivity main = GameRig.start();
        View page = main.getCurrentFragment().getView();

        page.findViewById(R.id.iv_float_view).performClick();
        Activity feed = GameRig.open(main, RedPacketFeedActivityDialog.class, GameRig.awaitStarted(main, RedPacketFeedActivityDialog.class));
        RecyclerView tasks = feed.findViewById(R.id.rv_content);
        GameRig.await("missions", () -> tasks.getAdapter().getItemCount() == 2 && tasks.getChildCount() == 2);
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
}
