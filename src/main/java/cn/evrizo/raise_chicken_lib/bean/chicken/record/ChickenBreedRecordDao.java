/*
 * Maps ChickenBreedRecord objects to the CHICKEN_BREED_RECORD SQLite table for greenDAO's
 * AbstractDao, keyed by the Long id. Properties fixes each field's position, and that position is
 * used three ways: as the column order in createTable, as the bind index (position + 1) when
 * writing, and as the cursor offset when reading. Inserts go through bindValues, which leaves id
 * unbound when it is null so SQLite picks the key, and updateKeyAfterInsert then stores that row
 * id back in the entity. Reads come through readKey and the two readEntity methods.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHICKEN_BREED_RECORD".
*/
public class ChickenBreedRecordDao extends AbstractDao<ChickenBreedRecord, Long> {

    /**
     * Table name, which must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHICKEN_BREED_RECORD";

    /**
     * Properties of entity ChickenBreedRecord.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; the true argument marks it as
         * the key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FactoryId = new Property(1, Long.class, "factoryId", false, "FACTORY_ID");
        public final static Property SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
        public final static Property DeadCount = new Property(3, Long.class, "deadCount", false, "DEAD_COUNT");
        public final static Property EggCount = new Property(4, Long.class, "eggCount", false, "EGG_COUNT");
        public final static Property FeedAmount = new Property(5, Double.class, "feedAmount", false, "FEED_AMOUNT");
        public final static Property RecordTime = new Property(6, Long.class, "recordTime", false, "RECORD_TIME");
        /**
         * Hide is the only non-key column that may be NULL in the table; the other value columns
         * are NOT NULL.
         */
        public final static Property Hide = new Property(7, Short.class, "hide", false, "HIDE");
    }


    public ChickenBreedRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ChickenBreedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_BREED_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FACTORY_ID\" INTEGER NOT NULL ," + // 1: factoryId
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"DEAD_COUNT\" INTEGER NOT NULL ," + // 3: deadCount
                "\"EGG_COUNT\" INTEGER NOT NULL ," + // 4: eggCount
                "\"FEED_AMOUNT\" REAL NOT NULL ," + // 5: feedAmount
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 6: recordTime
                "\"HIDE\" INTEGER);"); // 7: hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a table that is not there does nothing instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_BREED_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenBreedRecord entity) {
        // The statement can be reused, so old values are cleared first; without this, a null id
        // would keep the previous entity's id instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and so NULL, which lets SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The boxed getters are unboxed here, so each of these six fields must be non-null or
        // binding throws NullPointerException, matching the NOT NULL columns.
        stmt.bindLong(2, entity.getFactoryId());
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        stmt.bindLong(7, entity.getRecordTime());
 
        // getHide returns a primitive short with null already turned into 0, so parameter 8 is
        // always bound, as 0 when the field is null.
        Short hide = entity.getHide();
        if (hide != null) {
            stmt.bindLong(8, hide);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android statement, so both
     * overloads must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenBreedRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFactoryId());
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        stmt.bindLong(7, entity.getRecordTime());
 
        Short hide = entity.getHide();
        if (hide != null) {
            stmt.bindLong(8, hide);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChickenBreedRecord readEntity(Cursor cursor, int offset) {
        // The columns between id and hide are read without null checks, relying on their NOT NULL
        // constraints. hide becomes null when its column is NULL.
        ChickenBreedRecord entity = new ChickenBreedRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // factoryId
            cursor.getLong(offset + 2), // survivalCount
            cursor.getLong(offset + 3), // deadCount
            cursor.getLong(offset + 4), // eggCount
            cursor.getDouble(offset + 5), // feedAmount
            cursor.getLong(offset + 6), // recordTime
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) // hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChickenBreedRecord entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same column offsets
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFactoryId(cursor.getLong(offset + 1));
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setDeadCount(cursor.getLong(offset + 3));
        entity.setEggCount(cursor.getLong(offset + 4));
        entity.setFeedAmount(cursor.getDouble(offset + 5));
        entity.setRecordTime(cursor.getLong(offset + 6));
        entity.setHide(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ChickenBreedRecord entity, long rowId) {
        // Copies the SQLite row id into the entity, so after an insert, id holds the key that
        // AUTOINCREMENT assigned; the first insert into a freshly created table gives id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChickenBreedRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to issue UPDATE statements for these entities.
        return true;
    }
    
    @Override
    public boolean hasKey(ChickenBreedRecord entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; a record that has
        // not been inserted yet has no key.
        return entity.getId() != null;
    }
}
