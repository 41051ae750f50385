/*
 * Keeps one process-wide greenDAO session for the "history-db.db" database and wraps the queries
 * run on its record tables. initDb has to run first: it opens the database through
 * AppDatabaseHelper, wraps it in a DaoMaster2 and stores the new session. Until then every DAO
 * getter returns null, so the null-checked methods return null or false, while clearAll and
 * deleteRecord throw. The daily count checks build a window from local midnight to 23:59:59 today
 * and compare the number of matching rows with a threshold. The grouping methods read the distinct
 * creation dates with raw SQL, then run one query per date for its non-deleted rows.
 */
package app.history2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.TimeUtils;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.data.AlbumRecord;
import app.data.CartoonHistory;
import app.data.DaoMaster2;
import app.data.DaoSession2;
import app.data.IdentifyRecord;
import app.data.Portrait;
import app.data.RareBean;
import app.data.Record;
import app.history.AiCartoonHistoryDao;
import app.history.CountObjectHistoryDao;
import app.history.CountObjectLocationDao;
import app.history.HistoryDao;
import app.history.IdentifyAuditHistoryDao;
import app.history.IdentifyRecordDao;
import app.history.RareBeanDao;
import app.history.ResultBeanDao;
import app.model5.AdData;
import app.model5.AdGroup;

public class HistoryDbManager {
    private final static String TAG = "uikksf7";
    /**
     * Written by setSession from initDb and read by every DAO getter; volatile makes a session
     * stored on one thread visible to the others.
     */
    private volatile DaoSession2 session;

    private HistoryDbManager() {
    }

    /**
     * Returns the single instance held by InstanceHolder; the JVM builds it once, when that holder
     * class is first initialized.
     */
    public static HistoryDbManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取DaoSession.
     */
    public DaoSession2 getSession() {
        return session;
    }

    /**
     * 设置DaoSession.
     */
    public void setSession(DaoSession2 session2) {
        this.session = session2;
    }

    public static class InstanceHolder {
        private static HistoryDbManager instance = new HistoryDbManager();

        public static HistoryDbManager getInstance() {
            return instance;
        }

        /**
         * Ignores key and always returns the same constant.
         */
        public static long getDefaultId(String key) {
            return 395925409865893058L;
        }

        /**
         * Empty body, so calling it has no effect.
         */
        public static void record(String name, long time, double value, String extra) {
        }
    }

    /**
     * Writes the entity's fields back to its existing row, matched by key, through the
     * count-object DAO; does nothing when no session is set yet.
     */
    public void updateRecord(Portrait countObject) {
        if (getCountObjectDao() != null) {
            getCountObjectDao().update(countObject);
        }
    }

    /**
     * Each getter below returns a DAO from the session, or null before initDb; the getter name and
     * the session accessor it calls differ, so the return type is what identifies the table.
     */
    public CountObjectHistoryDao getCountObjectDao() {
        if (getSession() != null) {
            return getSession().getRecordDao();
        }
        return null;
    }

    public IdentifyAuditHistoryDao getIdentifyDao() {
        if (getSession() != null) {
            return getSession().getIdentifyDao();
        }
        return null;
    }

    public IdentifyRecordDao getIdentifyRecordDao() {
        if (getSession() != null) {
            return getSession().getPortraitDao();
        }
        return null;
    }

    public HistoryDao getHistoryDao() {
        if (getSession() != null) {
            return getSession().getAlbumDao();
        }
        return null;
    }

    public CountObjectLocationDao getSyncDao() {
        if (getSession() != null) {
            return getSession().getCartoonHistoryDao();
        }
        return null;
    }

    public RareBeanDao getRareDao() {
        if (getSession() != null) {
            return getSession().getLocationDao();
        }
        return null;
    }

    public AiCartoonHistoryDao getDetailDao() {
        if (getSession() != null) {
            return getSession().getPhotoDao();
        }
        return null;
    }

    public ResultBeanDao getBackupDao() {
        if (getSession() != null) {
            return getSession().getTemplateDao();
        }
        return null;
    }


    /**
     * Checks the singleton's session, which is the same object as this one; only a call made while
     * no session exists opens the database, so repeated calls keep the first session.
     */
    public void initDb(Context context) {
        if (HistoryDbManager.getInstance().getSession() == null) {
            AppDatabaseHelper devOpenHelper = new AppDatabaseHelper(context, "history-db.db");
            // The DaoMaster2, the session and all of its DAOs are built on this one Database.
            Database db = devOpenHelper.getWritableDb();
            DaoMaster2 daoMaster = new DaoMaster2(db);
            HistoryDbManager.getInstance().setSession(daoMaster.newSession());
        }
    }


    /**
     * Deletes every row of the table behind getDetailDao (CartoonHistory entities); without a
     * session getDetailDao returns null and this throws.
     */
    public void clearAll() {
        AiCartoonHistoryDao countObjectLocationDao = getDetailDao();
        countObjectLocationDao.deleteAll();
    }

    /**
     * Returns true when today's window holds at least three Record rows with the given identify
     * type; no session, fewer rows or any exception gives false.
     */
    public boolean hasEnoughIdentify(int identifyType) {
        try {
            if (getIdentifyRecordDao() != null) {
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
                String nowString = TimeUtils.getNowString(simpleDateFormat3);
                String nowString1 = "nowString--->" + nowString;
                // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, leaving
                // local midnight in milliseconds.
                long l = TimeUtils.string2Millis(nowString, "yyyy-MM-dd");
                String l1 = "l--->" + l;
                // 当天最后一秒
                long endTime = l + 3600 * 1000 * 24 - 1000;
                String endTime1 = "endTime--->" + endTime;
                String endTimeString = TimeUtils.millis2String(endTime, "yyyy-MM-dd hh:mm:ss");
                String endTimeString1 = "endTimeString--->" + endTimeString;
                QueryBuilder<Record> queryBuilder = getIdentifyDao().queryBuilder();
                // between is inclusive at both ends, so a row stamped exactly at midnight counts,
                // while one at 23:59:59.500 falls outside the window.
                queryBuilder.where(IdentifyAuditHistoryDao.Properties.Time.between(l, endTime));
                queryBuilder.where(IdentifyAuditHistoryDao.Properties.IdentifyType.eq(identifyType));
                List<Record> list = queryBuilder.build().list();
                if (list != null && list.size() >= 3) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same window as hasEnoughIdentify but over IdentifyRecord rows by RecordTime and type, with
     * the threshold passed in; a minCount of 0 or less returns true whenever the query succeeds,
     * since a list size is never negative.
     */
    public boolean hasEnoughRecords(int recordType, int minCount) {
        try {
            if (getIdentifyRecordDao() != null) {
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
                String nowString = TimeUtils.getNowString(simpleDateFormat3);
                String nowString1 = "nowString--->" + nowString;
                long l = TimeUtils.string2Millis(nowString, "yyyy-MM-dd");
                String l1 = "l--->" + l;
                // 当天最后一秒
                long endTime = l + 3600 * 1000 * 24 - 1000;
                String endTime1 = "endTime--->" + endTime;
                String endTimeString = TimeUtils.millis2String(endTime, "yyyy-MM-dd hh:mm:ss");
                String endTimeString1 = "endTimeString--->" + endTimeString;
                QueryBuilder<IdentifyRecord> queryBuilder = getIdentifyRecordDao().queryBuilder();
                queryBuilder.where(IdentifyRecordDao.Properties.RecordTime.between(l, endTime));
                queryBuilder.where(IdentifyRecordDao.Properties.Type.eq(recordType));
                List<IdentifyRecord> list = queryBuilder.build().list();
                if (list != null && list.size() >= minCount) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes the row matching the entity's key; throws if no session has been set.
     */
    public void deleteRecord(CartoonHistory syncData) {
        AiCartoonHistoryDao dao = getDetailDao();
        dao.delete(syncData);
    }

    /**
     * page is 1-based: page 1 with limit 20 gives offset 0, page 3 gives offset 40. Only rows with
     * IsDelete 0 are returned, in ascending HistoryId order; any exception, including a missing
     * session, yields null rather than an empty list.
     */
    public List<CartoonHistory> getPagedRecords(int page, int limit) {
        List<CartoonHistory> queryData = null;
        try {
            QueryBuilder<CartoonHistory> queryBuilder = getDetailDao().queryBuilder();
            queryBuilder.where(AiCartoonHistoryDao.Properties.IsDelete.eq(0))
                    .offset((page - 1) * limit)
                    .limit(limit)
                    .orderAsc(AiCartoonHistoryDao.Properties.HistoryId);
            queryData = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryData;
    }

    /**
     * Returns up to four non-deleted AlbumRecord rows with the lowest Ids, in ascending order;
     * null when no session is set.
     */
    public List<AlbumRecord> getLatestItems() {
        HistoryDao dao = getHistoryDao();
        if (dao == null) return null;
        QueryBuilder<AlbumRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(HistoryDao.Properties.Is_delete.eq(0))
                .orderAsc(HistoryDao.Properties.Id)
                .limit(4);
        return queryBuilder.build().list();
    }

    /**
     * No where clause, so every Record row is returned whatever its delete state, ordered by
     * ascending Id; null without a session.
     */
    public List<Record> getAllIdentifyRecords() {
        IdentifyAuditHistoryDao dao = getIdentifyDao();
        if (dao != null) {
            QueryBuilder<Record> queryBuilder = dao.queryBuilder();
            //查询所有
            queryBuilder.orderAsc(IdentifyAuditHistoryDao.Properties.Id);
            List<Record> list = queryBuilder.build().list();
            return list;
        }
        return null;
    }

    /**
     * 按创建日期分组查询记录
     */
    @SuppressLint("Range")
    public List<AdData> getGroupedHistory() {
        // Builds one AdData per creation date, titled with that date and holding its non-deleted
        // Portrait rows by ascending Id, with the dates in descending order. The result is null
        // when there is no session or no dates, never an empty list.
        CountObjectHistoryDao dao = getCountObjectDao();
        if (dao == null) return null;
        // group by yields one row per distinct stored date value, and desc orders those rows by
        // the stored value.
        String groupSql = "select " + CountObjectHistoryDao.Properties.CreateDate.columnName + " from COUNT_OBJECT_HISTORY_DAO group by " + HistoryDao.Properties.CreateDate.columnName + " order by "
            + HistoryDao.Properties.CreateDate.columnName + " desc";
        Cursor cursor =
                getCountObjectDao().getDatabase().rawQuery(groupSql, null);
        List<String> queryData = null;
        if (cursor != null) {
            queryData = new ArrayList();
            while (cursor.moveToNext()) {
                // The @SuppressLint("Range") above silences lint because getColumnIndex may return
                // -1; the column read here is the one the query selects.
                String createTime = cursor.getString(cursor.getColumnIndex(CountObjectHistoryDao.Properties.CreateDate.columnName));
                String createTimeText = "createTime--->" + createTime;
                queryData.add(createTime);
            }
            cursor.close();
        }

        List<AdData> dataList = null;
        // With no dates the loop is skipped and null is returned.
        if (queryData != null && queryData.size() > 0) {
            dataList = new ArrayList<>();
            for (String createDate : queryData) {
                String createDateText = "createDate--->" + createDate;
                // One extra query per date, so N distinct dates cost N + 1 queries in total.
                QueryBuilder<Portrait> queryBuilder = getCountObjectDao().queryBuilder();
                queryBuilder.where(CountObjectHistoryDao.Properties.IsDelete.eq(0));
                queryBuilder.where(CountObjectHistoryDao.Properties.CreateDate.eq(createDate));
                queryBuilder.orderAsc(CountObjectHistoryDao.Properties.Id);
                List<Portrait> recordList = queryBuilder.build().list();

                // A date whose rows are all marked deleted still comes back from the group-by but
                // gets no entry; e.g. dates d2 and d1 with only d1's rows deleted yield a single
                // AdData titled d2.
                if (recordList != null && recordList.size() > 0) {
                    AdData adData = new AdData();
                    adData.setTitle(createDate);
                    adData.setItems(recordList);
                    dataList.add(adData);
                }
            }
        }
        return dataList;
    }


    /**
     * 按创建日期分组查询历史记录
     */
    @SuppressLint("Range")
    public List<AdGroup> getGroupedDates() {
        // Same two-step grouping as getGroupedHistory, over AlbumRecord rows: each AdGroup carries
        // the date as its message and that date's non-deleted rows as its ads; null when there is
        // no session or no dates.
        HistoryDao dao = getHistoryDao();
        if (dao == null) return null;
        String groupSql = "select " + HistoryDao.Properties.CreateDate.columnName + " from HISTORY_DAO group by " + HistoryDao.Properties.CreateDate.columnName + " order by "
            + HistoryDao.Properties.CreateDate.columnName + " desc";
        Cursor cursor =
                getHistoryDao().getDatabase().rawQuery(groupSql, null);
        List<String> queryData = null;
        if (cursor != null) {
            queryData = new ArrayList();
            while (cursor.moveToNext()) {
                String createTime = cursor.getString(cursor.getColumnIndex(HistoryDao.Properties.CreateDate.columnName));
                String createTimeText = "createTime--->" + createTime;
                queryData.add(createTime);
            }
            cursor.close();
        }

        List<AdGroup> dataList = null;
        if (queryData != null && queryData.size() > 0) {
            dataList = new ArrayList<>();
            for (String createDate : queryData) {
                String createDateText = "createDate--->" + createDate;
                QueryBuilder<AlbumRecord> queryBuilder = getHistoryDao().queryBuilder();
                queryBuilder.where(HistoryDao.Properties.Is_delete.eq(0));
                queryBuilder.where(HistoryDao.Properties.CreateDate.eq(createDate));
                queryBuilder.orderAsc(HistoryDao.Properties.Id);
                List<AlbumRecord> recordList = queryBuilder.build().list();

                // Dates left with no non-deleted rows are dropped, so the list can be shorter than
                // the number of distinct dates.
                if (recordList != null && recordList.size() > 0) {
                    AdGroup adGroup = new AdGroup();
                    adGroup.setMessage(createDate);
                    adGroup.setAds(recordList);
                    dataList.add(adGroup);
                }
            }
        }
        return dataList;
    }

    /**
     * Writes the entity back to its row by key; skipped without a session.
     */
    public void updateHistory(AlbumRecord syncData) {
        HistoryDao dao = getHistoryDao();
        if (dao != null) {
            dao.update(syncData);
        }
    }

    /**
     * Reads the two rows with the earliest DateTime and returns true only when exactly two exist
     * and neither is rare. Fewer than two rows or no session gives false; e.g. flags false then
     * true give a count of 1, so false.
     */
    public boolean isNotContinuousRare() {
        RareBeanDao rareDao = getRareDao();
        boolean hasEnough = true;
        if (rareDao != null) {
            QueryBuilder<RareBean> queryBuilder = getRareDao().queryBuilder();
            queryBuilder.orderAsc(RareBeanDao.Properties.DateTime);
            queryBuilder.limit(2);
            List<RareBean> rareBeanList = queryBuilder.build().list();
            if (rareBeanList != null && rareBeanList.size() == 2) {
                int tempCount = 0;
                for (RareBean rareBean : rareBeanList) {
                    String rareBeanText = "queryTwoContinueRareData--->" + rareBean;
                    if (rareBean.isRare()) {
                        tempCount++;
                    }
                }
                String tempCountText = "tempCount--->" + tempCount;
                if (tempCount == 0) {
                    hasEnough = true;
                }else {
                    hasEnough = false;
                }
            }else {
                hasEnough = false;
            }
        }else {
            hasEnough = false;
        }
        return hasEnough;
    }

    /**
     * Counts rows flagged rare whose DateTime falls between local midnight and 23:59:59 today,
     * returning true from ten onward; no session, fewer rows or any exception gives false.
     */
    public boolean hasEnoughRareData() {
        try {
            if (getRareDao() != null) {
                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
                String nowString = TimeUtils.getNowString(simpleDateFormat3);
                String nowString1 = "nowString--->" + nowString;
                long l = TimeUtils.string2Millis(nowString, "yyyy-MM-dd");
                String l1 = "l--->" + l;
                // 当天最后一秒
                long endTime = l + 3600 * 1000 * 24 - 1000;
                String endTime1 = "endTime--->" + endTime;
                String endTimeString = TimeUtils.millis2String(endTime, "yyyy-MM-dd");
                String endTimeString1 = "endTimeString--->" + endTimeString;
                QueryBuilder<RareBean> queryBuilder = getRareDao().queryBuilder();
                queryBuilder.where(RareBeanDao.Properties.IsRare.eq(true));
                queryBuilder.where(RareBeanDao.Properties.DateTime.between(l, endTime));
                List<RareBean> cartoonLocationList = queryBuilder.build().list();
                if (cartoonLocationList != null) {
                    for (RareBean localBean : cartoonLocationList) {
                        String localBeanText = "queryData--->" + localBean;
                    }
                }
                // Nine rare rows today give false, ten give true.
                if (cartoonLocationList != null && cartoonLocationList.size() >= 10) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void trace(int code, String label, long first, long second) {
    }

}
