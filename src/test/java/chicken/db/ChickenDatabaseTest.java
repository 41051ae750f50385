/*
 * Exercises ChickenDatabaseHelper on the database the started app opens. It covers the farm
 * records tab seeding the template farm, newest-first paging, a survival count synced from breed
 * records and today's egg summary. It also covers a hidden farm leaving the record list and the
 * editing of a past day's record on the create-record screen. GameRig starts the app and waits for
 * background work, and each result is read straight from the helper singleton.
 */
package chicken.db;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import game.GameRig;
import vch.qfq.raise_chicken_lib.R;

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
        // Opening the tab seeds the template, and the test waits until exactly one farm is listed
        // before it reads the tables.
        GameRig.await("template seeded", () -> helper.listFactoryRecords().size() == 1);
        // A second seeding call must add nothing: the farm count stays 1 and the template keeps
        // its 5 breed records.
        helper.initDefaultData(context);
        List<ChickenFactoryRecord> farms = helper.listFactoryRecords();
        assertEquals(1, farms.size());
        long templateId = farms.get(0).getId();
        assertEquals(5, helper.listBreedRecords(templateId).size());

        ChickenFactoryRecord mine = new ChickenFactoryRecord(null, "mine", 0L, (short) 0, System.currentTimeMillis());
        mine.setId(helper.insertFactoryRecord(mine));
        ChickenBreedRecord today = new ChickenBreedRecord(null, mine.getId(), 30L, 1L, 7L, 2.5, System.currentTimeMillis(), (short) 0);
        helper.insertBreedRecord(today);
        // The record's first count, 30, becomes the farm's survival count, and its egg figure, 7,
        // is what today's index reports.
        assertEquals(30L, helper.syncSurvivalCount(mine.getId()));
        assertEquals(7L, helper.buildVerifyIndex().getTodayEggCount());

        // Pages count from 1 and hold one farm each here, so page 1 is the newer farm "mine" and
        // page 2 the older template.
        assertEquals("mine", helper.listAllFactoryRecordPage(1, 1).get(0).getName());
        assertEquals(templateId, helper.listAllFactoryRecordPage(2, 1).get(0).getId().longValue());

        ChickenFactoryRecord hidden = helper.getFactoryRecordById(templateId);
        hidden.setHide((short) 1);
        helper.updateFactoryRecord(hidden);
        // Once hidden, the template leaves the record items, with one farm left, while the paging
        // query below still returns both farms.
        List<RecordItemBean> visible = helper.listRecordItems(1, 10);
        assertEquals(1, visible.size());
        assertEquals("mine", visible.get(0).getName());
        assertEquals(2, helper.listAllFactoryRecordPage(1, 10).size());
    }

    @Test
    public void twoRecordsOfOneFarmOnOneDayKeepTodaysSummary() throws Exception {
        GameRig.start();
        ChickenDatabaseHelper helper = ChickenDatabaseHelper.getInstance();
        // The egg count is taken before and compared as a difference, so records of today that
        // other farms already hold do not change the check.
        long eggsBefore = helper.buildVerifyIndex().getTodayEggCount();
        ChickenFactoryRecord mine = new ChickenFactoryRecord(null, "two a day", 0L, (short) 0, System.currentTimeMillis());
        mine.setId(helper.insertFactoryRecord(mine));
        long now = System.currentTimeMillis();
        helper.insertBreedRecord(new ChickenBreedRecord(null, mine.getId(), 30L, 1L, 7L, 2.5, now - 1000, (short) 0));
        // Two records of one farm on one day must raise today's eggs by 9, the later record's
        // figure, not by 7 + 9 = 16.
        helper.insertBreedRecord(new ChickenBreedRecord(null, mine.getId(), 30L, 0L, 9L, 3.0, now, (short) 0));
        assertEquals(eggsBefore + 9L, helper.buildVerifyIndex().getTodayEggCount());
    }

    @Test
    public void editingAPastDayKeepsItsDateAndRoundsTheFeedHalfUp() throws Exception {
        RaiseChickenMainActivity main = GameRig.start();
        ChickenDatabaseHelper helper = ChickenDatabaseHelper.getInstance();
        ChickenFactoryRecord farm = new ChickenFactoryRecord(null, "edited", 0L, (short) 0, System.currentTimeMillis());
        farm.setId(helper.insertFactoryRecord(farm));
        // A fixed past date, so the saved record has to keep this time rather than take the time
        // of the edit.
        long pastDay = TimeUtils.string2Millis("2022/07/03", "yyyy/MM/dd");
        ChickenBreedRecord past = new ChickenBreedRecord(null, farm.getId(), 50L, 0L, 100L, 4.5, pastDay, (short) 0);
        past.setId(helper.insertBreedRecord(past));
        Intent edit = new Intent(main, CreateChickenShackRecordActivity.class)
                .putExtra("factoryId", farm.getId()).putExtra("factoryName", farm.getName()).putExtra("data", past);
        Activity screen = GameRig.show(Robolectric.buildActivity(CreateChickenShackRecordActivity.class, edit).setup().get());
        ((EditText) screen.findViewById(R.id.et_loss)).setText("1.005");
        screen.findViewById(R.id.tv_commit).performClick();
        // The test waits until the screen finishes after the commit, and only then reads the
        // farm's records.
        GameRig.await("saved", screen::isFinishing);
        ChickenBreedRecord saved = helper.listBreedRecords(farm.getId()).get(0);
        assertEquals(pastDay, saved.getRecordTime().longValue());
        assertEquals(1.01, saved.getFeedAmount(), 0);
    }
}
