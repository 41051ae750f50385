package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.client.main.ui.main.dialog.signin.CheckInDialogFragment;
import cn.evrizo.raise_chickens.AppTest;
import com.obnevia.app.module.app.ui.newcomerwelfare.NewcomerWelfareDialogFragment;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import localserver.GameRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;
import vip.member.pay.VipMemberActivity;

/**
 * The index tab's VIP entry opens the VIP page with the server's pay options (no pay row: README,
 * "Hidden strings"), whose purchase reaches neither the server nor the billing; its check-in entry
 * signs today's day by video, and the day then shows signed.
 */
public class IndexTabTest extends AppTest {

    @Test
    public void theVipPageListsThePayOptionsAndTheCheckInSignsToday() throws Exception {
        GameRoutes.Player player = GameRig.returningPlayer();
        RaiseChickenMainActivity main = GameRig.start();
        main.handleScheme("QFQ_INDEX");
        View page = main.getCurrentFragment().getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_vip_enter).getVisibility());

        page.findViewById(R.id.iv_vip_enter).performClick();
        Activity vip = GameRig.open(main, VipMemberActivity.class, GameRig.awaitStarted(main, VipMemberActivity.class));
        RecyclerView options = vip.findViewById(R.id.rv_price);
        GameRig.await("pay options", () -> options.getAdapter().getItemCount() == 2);
        RecyclerView payRows = vip.findViewById(R.id.rv_pay);
        assertEquals(0, payRows.getAdapter().getItemCount());
        // The purchase has no pay row to go by: no order, nothing paid.
        vip.findViewById(R.id.tv_open).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(LocalServer.start(null).last("pay/pay-record"));
        GameRig.leave(vip, main);

        // The tab's newcomer welfare comes next: the player takes it by video.
        GameRig.fragment(main.getCurrentFragment().getChildFragmentManager(), NewcomerWelfareDialogFragment.class)
                .getView().findViewById(R.id.tv_get_award).performClick();
        GameRig.watchVideo(main);

        int coin = player.coin;
        page.findViewById(R.id.iv_check_in).performClick();
        CheckInDialogFragment checkIn = GameRig.fragment(main.getCurrentFragment().getChildFragmentManager(), CheckInDialogFragment.class);
        View dialog = checkIn.getView();
        RecyclerView days = dialog.findViewById(R.id.rv_check_in);
        GameRig.await("check-in days", () -> days.getAdapter().getItemCount() == 7 && days.getChildCount() > 0);
        dialog.findViewById(R.id.tv_operation).performClick();
        // The measure guide the welfare leads to plays its video over the check-in's: both are watched.
        GameRig.watchVideo(main);
        GameRig.watchVideo(main);
        GameRig.await("signed", () -> player.appCheckedToday);
        GameRig.await("today shows signed", () -> GameRig.text(days.getChildAt(0), R.id.tv_sign_in_status)
                .equals(main.getString(R.string.pub_identify_signed_in)));
        assertEquals(main.getString(R.string.pub_identify_signed_in_of_today), GameRig.text(dialog, R.id.tv_operation));
        assertEquals(coin + 100, player.coin);
    }
}
