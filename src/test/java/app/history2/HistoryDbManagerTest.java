package app.history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.data.AlbumRecord;
import app.data.IdentifyRecord;
import app.data.LocationBean;
import app.data.PhotoInfo;
import app.data.Portrait;
import app.data.Record;
import app.model5.AdData;
import app.model5.AdGroup;

@RunWith(RobolectricTestRunner.class)
public class HistoryDbManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HistoryDbManager manager = HistoryDbManager.getInstance();

    @Before
    public void resetSession() {
        manager.setSession(null);
    }

    @After
    public void closeDb() {
        if (manager.getSession() != null) {
            manager.getSession().getDatabase().close();
            manager.setSession(null);
        }
    }

    @Test
    public void upgradeKeepsRowsAndCreatesNewTables() {
        File file = context.getDatabasePath("history-db.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE HISTORY_DAO (_id INTEGER PRIMARY KEY AUTOINCREMENT, CREATE_DATE TEXT NOT NULL,"
                + " TYPE INTEGER NOT NULL, LOCAL_IMAGE TEXT, IS_DELETE INTEGER NOT NULL)");
        old.execSQL("INSERT INTO HISTORY_DAO (CREATE_DATE, TYPE, LOCAL_IMAGE, IS_DELETE) VALUES ('2024-05-01', 1, '/a.jpg', 0)");
        old.setVersion(9);
        old.close();

        manager.initDb(context);

        List<AlbumRecord> kept = manager.getHistoryDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals("2024-05-01", kept.get(0).getAlbumName());
        assertEquals("/a.jpg", kept.get(0).getCoverPath());
        assertNull(kept.get(0).getRemark());
        manager.getIdentifyRecordDao().insert(new IdentifyRecord(null, 1L, 2));
        assertEquals(1, manager.getIdentifyRecordDao().count());
    }

    @Test
    public void identifyHistoryGroupsByDateWithResultsAndHidesDeleted() {
        manager.initDb(context);
        long first = manager.getHistoryDao().insertOrReplace(album("2024-05-01", "/p/1.jpg"));
        manager.getHistoryDao().insertOrReplace(album("2024-05-02", "/p/2.jpg"));
        PhotoInfo photo = new PhotoInfo();
        photo.setCreateTime(first);
        photo.setPhotoTitle("rose");
        manager.getBackupDao().insertOrReplace(photo);
        manager.getSession().clear();

        List<AdGroup> groups = manager.getGroupedDates();
        assertEquals(2, groups.size());
        assertEquals("2024-05-02", groups.get(0).getMessage());
        AlbumRecord older = groups.get(1).getAds().get(0);
        assertEquals("/p/1.jpg", older.getCoverPath());
        assertEquals("rose", older.getPhotos().get(0).getPhotoTitle());

        older.setSortOrder(1);
        manager.updateHistory(older);
        assertEquals(1, manager.getGroupedDates().size());
        assertEquals(1, manager.getLatestItems().size());
    }

    @Test
    public void countHistoryReadsItsLocationsAndHidesDeleted() {
        manager.initDb(context);
        Portrait portrait = new Portrait();
        portrait.setPortraitName("/count.jpg");
        portrait.setWidth(3);
        portrait.setPortraitPath("2024-05-01");
        long id = manager.getCountObjectDao().insert(portrait);
        for (int i = 0; i < 2; i++) {
            LocationBean box = new LocationBean();
            box.setParentId(id);
            box.setLeft(i);
            manager.getSyncDao().insert(box);
        }
        manager.getSession().clear();

        List<AdData> days = manager.getGroupedHistory();
        assertEquals("2024-05-01", days.get(0).getTitle());
        Portrait read = days.get(0).getItems().get(0);
        assertEquals("/count.jpg", read.getPortraitName());
        assertEquals(2, read.getFaces().size());

        read.setHeight(1);
        manager.updateRecord(read);
        assertTrue(manager.getGroupedHistory().isEmpty());
    }

    @Test
    public void auditRecordsCountTodaysIdentifies() {
        manager.initDb(context);
        for (int i = 0; i < 3; i++) {
            assertFalse(manager.hasEnoughIdentify(5));
            Record record = new Record();
            record.setCount(5);
            record.setTitle("/audit.jpg");
            record.setOwnerId(System.currentTimeMillis());
            manager.getIdentifyDao().insert(record);
        }
        assertTrue(manager.hasEnoughIdentify(5));
        assertFalse(manager.hasEnoughIdentify(6));
        assertEquals("/audit.jpg", manager.getAllIdentifyRecords().get(2).getTitle());

        manager.getIdentifyRecordDao().insert(new IdentifyRecord(null, System.currentTimeMillis(), 2));
        assertTrue(manager.hasEnoughRecords(2, 1));
        assertFalse(manager.hasEnoughRecords(2, 2));
    }

    private static AlbumRecord album(String day, String image) {
        AlbumRecord record = new AlbumRecord();
        record.setType(1);
        record.setAlbumName(day);
        record.setCoverPath(image);
        return record;
    }
}
