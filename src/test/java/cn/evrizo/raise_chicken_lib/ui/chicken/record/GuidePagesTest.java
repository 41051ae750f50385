package cn.evrizo.raise_chicken_lib.ui.chicken.record;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import game.GameRig;
import localserver.LocalServer;
import localserver.StartRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * The farming guide, a tab where the server's config names it (route QFQ_FEEDCHICK_GUIDE), lists the
 * pages of the asset chicken_verify/data.json; a tap opens the app's web page screen (which gets the
 * page's settings for its address: README, "Hidden strings").
 */
public class GuidePagesTest extends AppTest {

    @Test
    public void theGuideTabListsTheAssetPagesAndATapOpensTheWebPage() throws Exception {
        LocalServer.start(null).state().put(StartRoutes.TABS_KEY,
                new String[][]{{"QFQ_FEEDCHICK", "养鸡"}, {"QFQ_FEEDCHICK_GUIDE", "养殖指南"}});
        RaiseChickenMainActivity main = GameRig.start();
        main.handleScheme("QFQ_FEEDCHICK_GUIDE");
        RecyclerView list = main.getCurrentFragment().getView().findViewById(R.id.rv_content);
        GameRig.await("guide pages", () -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("鸡舍消毒", GameRig.text(first, R.id.tv_title));

        first.performClick();
        GameRig.awaitStarted(main, MyWebViewActivity.class);
    }
}
