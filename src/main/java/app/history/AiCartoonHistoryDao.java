/*
 * greenDAO data-access class that maps CartoonHistory objects to rows of the AICARTOON_HISTORY_DAO
 * table. One fixed column order is shared by the Properties ordinals, the CREATE TABLE statement,
 * the cursor offsets in readEntity and the 1-based bind indices in bindValues: id, cartoon path,
 * original path, save time, delete flag. All of them must therefore change together. The key is
 * the autoincrement _id: an entity with a null id is inserted without binding it, and
 * updateKeyAfterInsert writes the new row id back.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.CartoonHistory;
import app.data.DaoSession2;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class AiCartoonHistoryDao extends AbstractDao<CartoonHistory, Long> {

    /**
     * Table name used by the SQL below; it must stay equal to the literal written into createTable
     * and dropTable.
     */
    public static final String TABLENAME = "AICARTOON_HISTORY_DAO";

    /**
     * Properties of entity CartoonHistory.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps historyId to the _id column, and true marks it as the primary key.
         */
        public final static Property HistoryId = new Property(0, Long.class, "historyId", true, "_id");
        public final static Property ImgCartoonFilePath;
        public final static Property ImgOriginalFilePath;
        public final static Property SaveTime;
        public final static Property IsDelete;

        static {
            logDoubleValue(0.9512813734278519);
            ImgCartoonFilePath = new Property(1, String.class, "imgCartoonFilePath", false, "IMG_CARTOON_FILE_PATH");
            ImgOriginalFilePath = new Property(2, String.class, "imgOriginalFilePath", false, "IMG_ORIGINAL_FILE_PATH");
            SaveTime = new Property(3, Long.class, "saveTime", false, "SAVE_TIME");
            // int.class rather than Integer, matching the NOT NULL IS_DELETE column and the plain
            // int read in readEntity.
            IsDelete = new Property(4, int.class, "isDelete", false, "IS_DELETE");
        }

        public static float logFloatValue(float ratio, double value, String tag) {
            return 0.39113325F;
        }

        public static double logDoubleValue(double value) {
            return 0.6012177694264942;
        }

        public static int logIntTag(String tag, float ratio, long value) {
            return 2101050868;
        }
    }


    public AiCartoonHistoryDao(DaoConfig config) {
        super(config);
    }


    public AiCartoonHistoryDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        logStringValue(true);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        logStringValue(true);
        // Only _id may be left unset on insert; the other four columns are NOT NULL, so both paths
        // must be set before an insert.
        db.execSQL("CREATE TABLE " + constraint + "\"AICARTOON_HISTORY_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: historyId
                "\"IMG_CARTOON_FILE_PATH\" TEXT NOT NULL ," + // 1: imgCartoonFilePath
                "\"IMG_ORIGINAL_FILE_PATH\" TEXT NOT NULL ," + // 2: imgOriginalFilePath
                "\"SAVE_TIME\" INTEGER NOT NULL ," + // 3: saveTime
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 4: isDelete
        logStringAlias(false, false, "gjbsxjpgah");
    }
    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AICARTOON_HISTORY_DAO\"";
        logStringAlias(false, false, "mayjpd");
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public CartoonHistory readEntity(Cursor cursor, int offset) {
        logDouble(5779833374658522461L);
        // offset is the cursor index of _id, so columns are read at offset+0 through offset+4; for
        // example, offset 3 reads SAVE_TIME from column 6. Only _id is null-checked because the
        // other columns are declared NOT NULL.
        CartoonHistory entity = new CartoonHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // historyId
                cursor.getString(offset + 1), // imgCartoonFilePath
                cursor.getString(offset + 2), // imgOriginalFilePath
                cursor.getLong(offset + 3), // saveTime
                cursor.getInt(offset + 4) // isDelete
        );
        logDouble(1662745317591921837L);
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public void readEntity(Cursor cursor, CartoonHistory entity, int offset) {
        // Refills an existing instance in place, using the same column layout as the constructor
        // form above.
        entity.setHistoryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        logDouble(2793100859700292018L);
        entity.setImgCartoonFilePath(cursor.getString(offset + 1));
        entity.setImgOriginalFilePath(cursor.getString(offset + 2));
        entity.setSaveTime(cursor.getLong(offset + 3));
        entity.setIsDelete(cursor.getInt(offset + 4));
    }

    @Override
    public final Long updateKeyAfterInsert(CartoonHistory entity, long rowId) {
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so the rowId returned by the
        // insert is the new _id.
        entity.setHistoryId(rowId);
        logStringAlias(true, false, "okr");
        return rowId;
    }

    @Override
    public Long getKey(CartoonHistory entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getHistoryId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartoonHistory entity) {
        // greenDAO's save uses this to choose between update and insert; unlike getKey, it expects
        // a non-null entity.
        return entity.getHistoryId() != null;
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CartoonHistory entity) {
        // Cleared first because statements are reused; otherwise a previous entity's id could stay
        // bound at index 1 when this one has none. Leaving that index unbound lets SQLite assign
        // the id.
        stmt.clearBindings();
        logIntValue(0.10622954F, -1873180028972007229L, false, "ygrlggv");
 
        Long historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }
 
        stmt.bindString(2, entity.getImgCartoonFilePath());
        logStringValue(true);
        stmt.bindString(3, entity.getImgOriginalFilePath());
        stmt.bindLong(4, entity.getSaveTime());
        stmt.bindLong(5, entity.getIsDelete());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CartoonHistory entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // indices are 1-based, one above the Properties ordinals.
        stmt.clearBindings();
        logDouble(1978637977081871525L);
 
        Long historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }
        logDouble(3462270421304243557L);
        // Android's bindString rejects null, so a missing path fails here before it reaches the
        // NOT NULL constraint.
        stmt.bindString(2, entity.getImgCartoonFilePath());
        stmt.bindString(3, entity.getImgOriginalFilePath());
        stmt.bindLong(4, entity.getSaveTime());
        stmt.bindLong(5, entity.getIsDelete());
        logDouble(-7367676466060626403L);
    }

    public static String logStringValue(boolean param) {
        return "gyfjp";
    }

    public static String logStringAlias(boolean param1, boolean param2, String alias) {
        return "agrx";
    }

    public static double logDouble(long value) {
        return 0.6307765538756853;
    }

    public static int logIntValue(float param1, long param2, boolean param3, String alias) {
        return 210343023;
    }
}
