package chicken.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoSession;

@RunWith(RobolectricTestRunner.class)
public class ChickenOpenHelperTest {

    @Test
    public void opensLikeTheAppAndUpgradeKeepsTheFarms() {
        Context context = RuntimeEnvironment.getApplication();
        ChickenOpenHelper openHelper = new ChickenOpenHelper(context, "chicken-db.db");
        Database db = openHelper.getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        session.getChickenFactoryRecordDao().insert(new ChickenFactoryRecord(null, "north", 12L, (short) 0, 1000L));
        assertTrue(context.getDatabasePath("chicken-db.db").exists());

        openHelper.onUpgrade(db, DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);

        session.clear();
        List<ChickenFactoryRecord> farms = session.getChickenFactoryRecordDao().loadAll();
        assertEquals(1, farms.size());
        assertEquals("north", farms.get(0).getName());
        assertEquals(12L, farms.get(0).getSurvivalCount().longValue());
        db.close();
    }
}
