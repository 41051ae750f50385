/*
 * greenDAO data-access class mapping IdentifyRecord objects to the IDENTIFY_RECORD_DAO table,
 * which has three columns: autoincrement _id, RECORD_TIME and TYPE. The same order drives the
 * Properties ordinals, the CREATE TABLE statement, the cursor offsets and the 1-based bind
 * indices. A record with a null id is inserted with that index unbound, and the row id SQLite
 * assigns is copied back in updateKeyAfterInsert.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.DaoSession2;
import app.data.IdentifyRecord;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class IdentifyRecordDao extends AbstractDao<IdentifyRecord, Long> {

    public static final String TABLENAME = "IDENTIFY_RECORD_DAO";

    /**
     * Properties of entity IdentifyRecord.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        /**
         * long.class and int.class mark both non-key fields as primitives, matching their NOT NULL
         * columns.
         */
        public final static Property RecordTime = new Property(1, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Type;

        static {
            logFlags(false, true, false, 0.84733754F);
            Type = new Property(2, int.class, "type", false, "TYPE");
        }

        public static double logFlags(boolean param1, boolean param2, boolean param3, float value) {
            return 0.1674270198508021;
        }
    }


    public IdentifyRecordDao(DaoConfig config) {
        super(config);
    }


    public IdentifyRecordDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        logBoolean();
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating a table that
        // already exists throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTIFY_RECORD_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 1: recordTime
                "\"TYPE\" INTEGER NOT NULL );"); // 2: type
        logBoolean();
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is absent fails in execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTIFY_RECORD_DAO\"";
        logBoolean();
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public IdentifyRecord readEntity(Cursor cursor, int offset) {
    	logBoolean();
        // Columns start at offset, so with offset 0 recordTime is column 1 and type is column 2;
        // only the key is null-checked.
        IdentifyRecord entity = new IdentifyRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
                cursor.getLong(offset + 1), // recordTime
                cursor.getInt(offset + 2) // type
        );
        logBoolean();
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, IdentifyRecord entity, int offset) {
        // Fills an existing object in place rather than creating a new one.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        logBoolean();
        entity.setRecordTime(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(IdentifyRecord entity, long rowId) {
        // The returned rowId equals the new _id because _id is an INTEGER PRIMARY KEY.
        entity.setRecordId(rowId);
        logBoolean();
        return rowId;
    }
    
    @Override
    public Long getKey(IdentifyRecord entity) {
        if (entity != null) {
            logBoolean();
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IdentifyRecord entity) {
        // Decides whether greenDAO's save updates or inserts; the entity must be non-null here.
        return entity.getRecordId() != null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IdentifyRecord entity) {
        // Clearing removes a stale id left on a reused statement; an unbound index 1 stays null,
        // so SQLite picks the next id.
        stmt.clearBindings();
        logBoolean();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        logBoolean();
        // Bind indices run one above the Properties ordinals: RECORD_TIME is ordinal 1 and index
        // 2.
        stmt.bindLong(2, entity.getRecordTime());
        stmt.bindLong(3, entity.getType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IdentifyRecord entity) {
        // Mirrors the DatabaseStatement overload, with identical indices, for the platform
        // SQLiteStatement.
        stmt.clearBindings();
        logBoolean();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        logBoolean();
        stmt.bindLong(2, entity.getRecordTime());
        stmt.bindLong(3, entity.getType());
    }

    public static boolean logBoolean() {
        return true;
    }
}
