package chicken.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;

@RunWith(RobolectricTestRunner.class)
public class ChickenDatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ChickenDatabaseHelper helper = ChickenDatabaseHelper.getInstance();
    private Database db;

    /** The same steps as RaiseChickenApplication.initDatabase. */
    @Before
    public void openLikeTheApp() {
        db = new ChickenOpenHelper(context, "chicken-db.db").getWritableDb();
        helper.setSession(new DaoMaster(db).newSession());
    }

    @After
    public void closeDb() {
        db.close();
        helper.setSession(null);
    }

    @Test
    public void templateIsSeededOnceAndFarmsPageAndUpdate() {
        MMKV.defaultMMKV().encode("INIT_DB_DATA", false);
        helper.initDefaultData(context);
        helper.initDefaultData(context);
        List<ChickenFactoryRecord> farms = helper.listFactoryRecords();
        assertEquals(1, farms.size());
        long templateId = farms.get(0).getId();
        assertEquals(5, helper.listBreedRecords(templateId).size());

        ChickenFactoryRecord mine = new ChickenFactoryRecord(null, "mine", 0L, (short) 0, System.currentTimeMillis());
        mine.setId(helper.insertFactoryRecord(mine));
        ChickenBreedRecord today = new ChickenBreedRecord(null, mine.getId(), 30L, 1L, 7L, 2.5, System.currentTimeMillis(), (short) 0);
        helper.insertBreedRecord(today);
        assertEquals(30L, helper.syncSurvivalCount(mine.getId()));
        assertEquals(7L, helper.buildVerifyIndex().getTodayEggCount());

        assertEquals("mine", helper.listAllFactoryRecordPage(1, 1).get(0).getName());
        assertEquals(templateId, helper.listAllFactoryRecordPage(2, 1).get(0).getId().longValue());

        ChickenFactoryRecord hidden = helper.getFactoryRecordById(templateId);
        hidden.setHide((short) 1);
        helper.updateFactoryRecord(hidden);
        List<RecordItemBean> visible = helper.listRecordItems(1, 10);
        assertEquals(1, visible.size());
        assertEquals("mine", visible.get(0).getName());
        assertEquals(2, helper.listAllFactoryRecordPage(1, 10).size());
    }
}
