package cn.evrizo.raise_chicken_lib.ui.chicken.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;

import chicken.db.ChickenDatabaseHelper;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import game.GameRig;
import localserver.StartRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * The farm records tab and the farming guide (tabs of the route module DrameTroGuideModule).
 */
public class FarmRecordsTest extends AppTest {

    /**
     * A shack made on the create page is stored in the chicken database the app opened at its start,
     * and the farm records tab hears of it on the event bus and lists it.
     */
    @Test
    public void aCreatedShackIsStoredAndListedOnTheFarmRecordsTab() throws Exception {
        GameRig.freshServer();
        RaiseChickenMainActivity main = GameRig.start();
        main.handleScheme("QFQ_FEEDCHICK_FARM");
        View page = main.getCurrentFragment().getView();
        RecyclerView list = page.findViewById(R.id.rv_content);
        // The template shack's rows read: the divider drawn under each stays within the next row's top padding.
        GameRig.await("template rows", () -> list.getChildCount() > 0);
        RecyclerView rows = list.getChildAt(0).findViewById(R.id.rv_content);
        assertTrue(main.getDrawable(R.drawable.default_shape_recyclerview_divider).getIntrinsicHeight() <= rows.getChildAt(1).getPaddingTop());

        page.findViewById(R.id.tv_add_chickens).performClick();
        Activity form = GameRig.open(main, CreateChickenShackActivity.class, GameRig.awaitStarted(main, CreateChickenShackActivity.class));
        ((EditText) form.findViewById(R.id.et_shack_name)).setText("东边鸡舍");
        ((EditText) form.findViewById(R.id.et_chick_count)).setText("12");
        form.findViewById(R.id.tv_commit).performClick();
        GameRig.leave(form, main);

        // The list shows the new shack once its IO-thread reload has reached the page.
        GameRig.await("shack listed", () -> {
            ArrayList<View> shown = new ArrayList<>();
            list.findViewsWithText(shown, "东边鸡舍", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        ChickenFactoryRecord stored = null;
        for (ChickenFactoryRecord record : ChickenDatabaseHelper.getInstance().listFactoryRecords()) {
            if ("东边鸡舍".equals(record.getName())) {
                stored = record;
            }
        }
        assertNotNull(stored);
        assertEquals(12L, stored.getSurvivalCount().longValue());
    }

    /**
     * The farming guide, a tab where the server's config names it (route QFQ_FEEDCHICK_GUIDE), lists the
     * pages of the asset chicken_verify/data.json; a tap opens the app's web page screen (which gets the
     * page's settings for its address: README, "Hidden strings").
     */
    @Test
    public void theGuideTabListsTheAssetPagesAndATapOpensTheWebPage() throws Exception {
        GameRig.freshServer().state().put(StartRoutes.TABS_KEY,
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
