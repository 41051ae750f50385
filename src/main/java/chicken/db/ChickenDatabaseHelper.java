/*
 * Wraps greenDAO access to factory records (each with a survival count and a hide flag) and their
 * per-day breed records (feed, egg, dead and survival counts), keyed by factoryId. A single shared
 * instance reads a DaoSession that must be supplied through setSession before any DAO call. Most
 * queries keep only visible rows (Hide == 0). Those rows feed three uses: syncing a factory's
 * survival count from its newest breed record, building paged list items with up to ten recent
 * records each, and totalling today's figures into a VerifyIndexBean. initDefaultData seeds one
 * template factory once, guarded by an MMKV flag.
 */
package chicken.db;

import android.content.Context;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoSession;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import vch.qfq.raise_chicken_lib.R;

public class ChickenDatabaseHelper {
  private static final String TAG = "ChickenDatabaseHelper";

  /**
   * Volatile so a session set on one thread is seen by others; it stays null until setSession
   * runs, and the DAO getters below would then throw NullPointerException.
   */
  private volatile DaoSession session;

  private ChickenDatabaseHelper() {
  }

  public static ChickenDatabaseHelper getInstance() {
    return InstanceHolder.get();
  }

  /**
   * The instance is created when this holder class is first initialized, which happens on the
   * first getInstance call.
   */
  public static class InstanceHolder {
    private static ChickenDatabaseHelper instance = new ChickenDatabaseHelper();

    public static ChickenDatabaseHelper get() {
      return instance;
    }
  }

  private ChickenFactoryRecordDao getFactoryRecordDao() {
    DaoSession session = getSession();
    return session.getChickenFactoryRecordDao();
  }

  private ChickenBreedRecordDao getBreedRecordDao() {
    DaoSession session = getSession();
    return session.getChickenBreedRecordDao();
  }

  public void setSession(DaoSession session) {
    this.session = session;
  }

  /**
   * Returns the row id greenDAO assigns, which initDefaultData writes back onto the entity.
   */
  public long insertFactoryRecord(ChickenFactoryRecord chickenFactoryRecord) {
    return getFactoryRecordDao().insert(chickenFactoryRecord);
  }

  public long insertBreedRecord(ChickenBreedRecord chickenBreedRecord) {
    return getBreedRecordDao().insert(chickenBreedRecord);
  }

  public void updateFactoryRecord(ChickenFactoryRecord factoryRecord) {
    getFactoryRecordDao().update(factoryRecord);
  }

  public void updateBreedRecord(ChickenBreedRecord breedRecord) {
    getBreedRecordDao().update(breedRecord);
  }

  public void initDefaultData(Context context) {
    // The flag is read first, so once it is set, seeding never runs again, even with an empty
    // database.
    if (MMKV.defaultMMKV().decodeBool("INIT_DB_DATA", false)) {
      return;
    }
    try {
      ChickenFactoryRecord chickenFactoryRecord = new ChickenFactoryRecord();
      chickenFactoryRecord.setCreateTime(TimeUtils.string2Millis("2022/07/01", "yyyy/MM/dd"));
      chickenFactoryRecord.setName(context == null ? "参考模板1" : context.getResources().getString(R.string.reference_template));
      chickenFactoryRecord.setSurvivalCount(50L);
      // The generated id must be set before the loop, because every breed record copies it as its
      // factoryId.
      chickenFactoryRecord.setId(getInstance().insertFactoryRecord(chickenFactoryRecord));
      // One feed value per seeded day; the loop bound of 6 must match this array's length.
      double[] feeds = new double[]{4.5, 4.5, 4.5, 4.5, 5, 5.75};
      for (int i = 0; i < 6; i++) {
        ChickenBreedRecord breedRecord = new ChickenBreedRecord();
        breedRecord.setFactoryId(chickenFactoryRecord.getId());
        // Offsets are computed in int, which stays in range here: i = 5 gives 432,000,000 ms, five
        // days after the start date.
        breedRecord.setRecordTime(TimeUtils.string2Millis("2022/07/01", "yyyy/MM/dd") + i * 24 * 60 * 60 * 1000);
        breedRecord.setFeedAmount(feeds[i]);
        breedRecord.setSurvivalCount(50L);
        breedRecord.setEggCount((long) 100);
        breedRecord.setDeadCount(0L);
        // The second seeded day is hidden, so getLatestBreedRecord and listBreedRecords skip it.
        if (i == 1) {
          breedRecord.setHide((short) 1);
        }
        getInstance().insertBreedRecord(breedRecord);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // 只允许初始化一次数据，哪怕过程中失败了
      MMKV.defaultMMKV().encode("INIT_DB_DATA", true);
    }
  }


  public ChickenBreedRecord getLatestBreedRecord(long factoryId) {
    // limit(1) keeps unique() from seeing several rows; the result is null when the factory has no
    // visible record.
    ChickenBreedRecord breedRecord = getBreedRecordDao().queryBuilder().
        where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId))
        .where(ChickenBreedRecordDao.Properties.Hide.eq(0))
        .orderDesc(ChickenBreedRecordDao.Properties.RecordTime)
        .limit(1)
        .unique();
    return breedRecord;
  }

  public ChickenFactoryRecord getFactoryRecordById(long factoryId) {
    return getFactoryRecordDao().queryBuilder().where(ChickenFactoryRecordDao.Properties.Id.eq(factoryId)).unique();
  }


  /**
   * Adds the counts of visible factories only, skipping null entries and null counts; an empty
   * table gives 0.
   */
  public long getTotalSurvivalCount() {
    long count = 0L;
    List<ChickenFactoryRecord> list = getFactoryRecordDao().queryBuilder().where(ChickenFactoryRecordDao.Properties.Hide.eq(0)).build().forCurrentThread().list();
    if(list != null) {
      for(ChickenFactoryRecord item : list) {
        if(item != null && item.getSurvivalCount() != null) {
          count += item.getSurvivalCount();
        }
      }
    }
    return count;
  }

  /**
   * Returns at most the 10 newest visible records, newest first.
   */
  public List<ChickenBreedRecord> listBreedRecords(long factoryId) {
    QueryBuilder<ChickenBreedRecord> query = getBreedRecordDao().queryBuilder();
    query.where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId));
    query.where(ChickenBreedRecordDao.Properties.Hide.eq(Short.parseShort("0")));
    return query.limit(10).orderDesc(ChickenBreedRecordDao.Properties.RecordTime).build().forCurrentThread().list();
  }

  /**
   * Unlike the paged variants, this includes hidden factories and has no paging.
   */
  public List<ChickenFactoryRecord> listFactoryRecords() {
    return getFactoryRecordDao().queryBuilder().orderDesc(ChickenFactoryRecordDao.Properties.CreateTime).build().forCurrentThread().list();
  }

  // Copies the latest visible breed record's survival count onto the factory record and returns it
  public long syncSurvivalCount(long factoryId) {
    // With no visible breed record, the factory's count is reset to 0. Otherwise a differing count
    // is copied: latest record 48, factory 50 → factory saved as 48 and 48 returned.
    long count = 0L;
    ChickenBreedRecord breedRecord = getLatestBreedRecord(factoryId);
    ChickenFactoryRecord factoryRecord = getFactoryRecordById(factoryId);
    if(breedRecord == null) {
      if(factoryRecord != null) {
        factoryRecord.setSurvivalCount(count);
        updateFactoryRecord(factoryRecord);
      }
      return 0L;
    }
    if(breedRecord != null && factoryRecord != null && breedRecord.getSurvivalCount().longValue() != factoryRecord.getSurvivalCount().longValue()) {
      factoryRecord.setSurvivalCount(breedRecord.getSurvivalCount());
      updateFactoryRecord(factoryRecord);
    }

    if(breedRecord != null) {
      count = breedRecord.getSurvivalCount();
    }
    return count;
  }

  public List<RecordItemBean> listRecordItems(int pageIndex, int pageSize) {
    // Clearing the session drops cached entities, so the rows below are read fresh from the
    // database.
    if(session != null) {
      session.clear();
    }
    List<ChickenFactoryRecord> list = listFactoryRecordPage(pageIndex, pageSize);
    if(list == null) {
      return null;
    }
    // Stays null unless the page holds a non-null record, so callers get null rather than an empty
    // list.
    List<RecordItemBean> result = null;
    for (ChickenFactoryRecord record : list) {
      if(record != null) {
        if(result == null) {
          result = new ArrayList<>();
        }
        RecordItemBean item = new RecordItemBean();
        item.setFactoryId(record.getId());
        item.setName(record.getName());
        item.setSurvivalCount(record.getSurvivalCount());
        // Hide is stored as a short; only the value 1 maps to true.
        item.setHide(record.getHide() == 1);
        item.setCreateTime(record.getCreateTime());
        item.setRecordList(listBreedRecords(record.getId()));
        result.add(item);
      }
    }
    return result;
  }


  public List<ChickenBreedRecord> listTodayBreedRecords() {
    List<ChickenFactoryRecord> factoryRecords = getFactoryRecordDao().queryBuilder().where(ChickenFactoryRecordDao.Properties.Hide.eq(0)).build().forCurrentThread().list();
    List<ChickenBreedRecord> result = null;
    if(factoryRecords != null && factoryRecords.size() > 0) {
      for (ChickenFactoryRecord factoryRecord : factoryRecords) {
        if(factoryRecord != null && factoryRecord.getId() != null) {
          // Formatting now as a date and parsing it back yields local midnight, the start of the
          // window getBreedRecordByDay searches.
          String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
          long millis = TimeUtils.string2Millis(today, "yyyy/MM/dd");
          ChickenBreedRecord breedRecord = getBreedRecordByDay(factoryRecord.getId(), millis);
          if(breedRecord != null) {
            if(result == null) {
               result = new ArrayList<>();
            }
            result.add(breedRecord);
          }
        }
      }
    }
    return result;
  }


  /**
   * Totals come from at most one record per visible factory for today. Feed is summed as
   * BigDecimal and rounded to 2 places after each add, so 4.5 + 5.75 gives 10.25. When no factory
   * has a record today, the egg, dead and feed fields are left unset.
   */
  public VerifyIndexBean buildVerifyIndex() {
    VerifyIndexBean index = new VerifyIndexBean();
    long totalAliveCount = getTotalSurvivalCount();
    List<ChickenBreedRecord> breedRecords = listTodayBreedRecords();
    long eggCount = 0L;
    long deadCount = 0L;
    BigDecimal feedCount = BigDecimal.ZERO;
    index.setTotalAliveCount(totalAliveCount);
    if(breedRecords != null) {
      for (ChickenBreedRecord breedRecord : breedRecords) {
        // getBreedRecordByDay can return a hidden record when it is the only one that day, so it
        // is excluded here.
        if(breedRecord.getHide() == 1) {
          continue;
        }
        if(breedRecord.getFeedAmount() != null) {
          feedCount = feedCount.add(new BigDecimal(breedRecord.getFeedAmount())).setScale(2, RoundingMode.HALF_UP);
        }
        if(breedRecord.getEggCount() != null) {
          eggCount += breedRecord.getEggCount();
        }
        if(breedRecord.getDeadCount() != null) {
          deadCount += breedRecord.getDeadCount();
        }
      }
      index.setTodayEggCount(eggCount);
      index.setTodayDeadCount(deadCount);
      index.setTodayConsumeFeed(Double.parseDouble(feedCount.toPlainString()));
    }
    return index;
  }


  /**
   * Pages start at 1: pageIndex 3 with pageSize 10 skips 20 rows. Hidden factories are included.
   */
  public List<ChickenFactoryRecord> listAllFactoryRecordPage(int pageIndex, int pageSize) {
    if(session != null) {
      session.clear();
    }
    return getFactoryRecordDao().queryBuilder()
        .offset((pageIndex - 1) * pageSize)
        .limit(pageSize)
        .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
        .build()
        .forCurrentThread().list();
  }


  /**
   * Same paging as listAllFactoryRecordPage but only visible factories, and the session is not
   * cleared here.
   */
  public List<ChickenFactoryRecord> listFactoryRecordPage(int pageIndex, int pageSize) {
    return getFactoryRecordDao().queryBuilder()
        .where(ChickenFactoryRecordDao.Properties.Hide.eq(0))
        .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
        .offset((pageIndex - 1) * pageSize)
        .limit(pageSize)
        .build().forCurrentThread().list();
  }


  /**
   * Window is [millseconds, millseconds + 86,400,000). When a farm has several records in that
   * window, a visible one is preferred, then the newest.
   */
  public ChickenBreedRecord getBreedRecordByDay(long factoryId, long millseconds) {
    QueryBuilder<ChickenBreedRecord> query = getBreedRecordDao().queryBuilder();
    query.where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId))
        .where(ChickenBreedRecordDao.Properties.RecordTime.ge(millseconds))
        // 每天24小时
        .where(ChickenBreedRecordDao.Properties.RecordTime.lt(millseconds + (24 * 60 * 60 * 1000L)));
    return query.orderAsc(ChickenBreedRecordDao.Properties.Hide)
        .orderDesc(ChickenBreedRecordDao.Properties.RecordTime)
        .limit(1).build().unique();
  }

  /**
   * May return null if setSession has not been called yet.
   */
  public DaoSession getSession() {
    return session;
  }
}
