package game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bus.EventBusManager;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import event.MessageEvent;
import localserver.GameRoutes;
import localserver.LocalServer;
import router.RouterRegistry;
import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.module.QfqFragmentModule;

/**
 * The chicken page (route QFQ_FEEDCHICK) shows the game server's chicken, missions, coins and
 * withdraw text; the feed the player holds is fed to the chicken, whose weight rises on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ChickenPageTest {

    @After
    public void forget() {
        GameRig.forget();
    }

    @Test
    public void theChickenEatsItsFeedAndGainsWeight() throws Exception {
        LocalServer server = GameRig.start();
        GameRoutes.Player player = GameRig.player(server);
        player.feed = 3;
        player.newcomerDone = true;

        FragmentActivity host = GameRig.visibleHost();
        Fragment page = ((QfqFragmentModule) RouterRegistry.get("QFQ_FEEDCHICK").getDeclaredConstructor().newInstance()).createFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.getView();

        GameRig.await("the chicken ate", () -> player.feed == 0);
        GameRig.await("new weight shown", () -> text(view, R.id.tv_current_weight).equals("107.5g/300g"));
        // Below the award weight the page offers weight / 10 yuan (the unit is read through the decoder).
        assertEquals("10.75yuan", text(view, R.id.tv_money));
        assertEquals("0.3yuan", text(view, R.id.tv_account_balance));
        // Feed still to get: today's check-in, the free, the video and the timed missions.
        assertEquals("4", text(view, R.id.tv_feed_mark));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_feed_mark).getVisibility());
        // Three red packet groups, the withdraw mission and the answer mission.
        assertEquals(5, ((RecyclerView) view.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        GameRig.awaitStarted(host, FeedSuccessActivityDialog.class);

        view.findViewById(R.id.iv_float_view).performClick();
        GameRig.awaitStarted(host, RedPacketFeedActivityDialog.class);

        // A withdrawal heard on the bus reloads the chicken.
        player.weight = 200;
        EventBusManager.getInstance().post(new MessageEvent("WITHDRAW_SUCCESS", null));
        GameRig.await("reloaded", () -> text(view, R.id.tv_money).equals("20.00yuan"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
