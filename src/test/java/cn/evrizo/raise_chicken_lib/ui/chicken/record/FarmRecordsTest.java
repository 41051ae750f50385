package cn.evrizo.raise_chicken_lib.ui.chicken.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import game.GameRig;
import vch.qfq.raise_chicken_lib.R;

/**
 * The farm records tab: a shack made on the create page is stored in the chicken database the app
 * opened at its start, and the page hears of it on the event bus and lists it.
 */
public class FarmRecordsTest extends AppTest {

    @Test
    public void aCreatedShackIsStoredAndListedOnTheFarmRecordsTab() throws Exception {
        RaiseChickenMainActivity main = GameRig.start();
        main.handleScheme("QFQ_FEEDCHICK_FARM");
        View page = main.getCurrentFragment().getView();
        RecyclerView list = page.findViewById(R.id.rv_content);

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
}
