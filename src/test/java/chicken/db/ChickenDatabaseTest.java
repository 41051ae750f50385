package chicken.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chickens.AppTest;
import game.GameRig;

/**
 * The chicken database the app opens at its start: the farm records tab seeds the template farm
 * once; farms page newest first, a farm's survival count follows its records, a hidden farm leaves
 * the record list.
 */
public class ChickenDatabaseTest extends AppTest {

    @Test
    public void theFarmTabSeedsTheTemplateOnceAndFarmsPageNewestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GameRig.start().handleScheme("QFQ_FEEDCHICK_FARM");
        ChickenDatabaseHelper helper = ChickenDatabaseHelper.getInstance();
        GameRig.await("template seeded", () -> helper.listFactoryRecords().size() == 1);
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
