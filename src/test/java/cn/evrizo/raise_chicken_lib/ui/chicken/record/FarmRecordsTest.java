package cn.evrizo.raise_chicken_lib.ui.chicken.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import chicken.db.ChickenDatabaseHelper;
import chicken.db.ChickenOpenHelper;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.ProductionRecordsIndexFragment;
import vch.qfq.raise_chicken_lib.R;

/**
 * The farm records page: a shack made on the create page is stored in the chicken database, and the
 * page hears of it on the event bus and lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmRecordsTest {

    private Database db;

    @After
    public void close() {
        ChickenDatabaseHelper.getInstance().setSession(null);
        db.close();
    }

    @Test
    public void createdShackIsStoredAndListedOnTheRecordsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        db = new ChickenOpenHelper(app, "chicken-db.db").getWritableDb();
        ChickenDatabaseHelper.getInstance().setSession(new DaoMaster(db).newSession());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductionRecordsIndexFragment page = new ProductionRecordsIndexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.findViewById(R.id.rv_content);

        ((TextView) page.findViewById(R.id.tv_add_chickens)).performClick();
        Intent create = shadowOf(host).getNextStartedActivity();
        assertEquals(CreateChickenShackActivity.class.getName(), create.getComponent().getClassName());
        CreateChickenShackActivity form = Robolectric.buildActivity(CreateChickenShackActivity.class, create).setup().get();
        ((EditText) form.findViewById(R.id.et_shack_name)).setText("东边鸡舍");
        ((EditText) form.findViewById(R.id.et_chick_count)).setText("12");
        form.findViewById(R.id.tv_commit).performClick();

        // The list shows the new shack once its IO-thread reload has reached the page.
        await(() -> {
            ArrayList<View> shown = new ArrayList<>();
            list.findViewsWithText(shown, "东边鸡舍", View.FIND_VIEWS_WITH_TEXT);
            return shown.size();
        }, n -> n > 0);
        ChickenFactoryRecord stored = null;
        for (ChickenFactoryRecord record : ChickenDatabaseHelper.getInstance().listFactoryRecords()) {
            if ("东边鸡舍".equals(record.getName())) {
                stored = record;
            }
        }
        assertNotNull(stored);
        assertEquals(12L, stored.getSurvivalCount().longValue());
    }

    /** Lets the IO-thread tasks finish and their results reach the main thread. */
    private static int await(Callable<Integer> value, java.util.function.IntPredicate done) throws Exception {
        int v = value.call();
        for (int i = 0; i < 1000 && !done.test(v); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            v = value.call();
        }
        assertEquals("timed out", true, done.test(v));
        return v;
    }
}
