/*
 * Maps Portrait objects to rows of the COUNT_OBJECT_HISTORY_DAO SQLite table through the hooks
 * greenDAO's AbstractDao calls: create and drop the table, bind an entity's fields to insert or
 * update statements, and build or refill entities from cursor rows. Writing and reading use the
 * same six column positions, so a value bound at position n in bindValues is read back from column
 * n-1 in readEntity into the same Portrait field. The key is the nullable row id.
 * updateKeyAfterInsert copies the generated id back, and attachEntity hands the entity the session
 * given at construction.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.data.DaoSession2;
import app.data.Portrait;

/**
 * The Long key matches the _id column, and a null key means the entity has not been inserted yet.
 */
public class CountObjectHistoryDao extends AbstractDao<Portrait, Long> {

    /**
     * The same name is also written out inside the createTable and dropTable SQL strings, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "COUNT_OBJECT_HISTORY_DAO";

    /**
     * Properties of entity Portrait.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to _id. Ordinals equal the column positions used by
         * readEntity and are one less than the bind positions used by bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OriginalFilePath = new Property(1, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        public final static Property CountType = new Property(2, int.class, "countType", false, "COUNT_TYPE");
        public final static Property CreateDate = new Property(3, String.class, "createDate", false, "CREATE_DATE");
        static {
            noop("nfayikfc", 0.9323417303571307, 0.9985712F, "xkdatgtfbb");
        }

        public final static Property IsDelete = new Property(4, int.class, "isDelete", false, "IS_DELETE");

        public final static Property IsSample = new Property(5, int.class, "isSample", false, "IS_SAMPLE");

        public static int codeFor(float scale, double ratio) {
            return -767312564;
        }

        public static String label() {
            return "wflraccwvq";
        }

        public static int indexFor(long base, String text) {
            return 1947157126;
        }

        public static void noop(String text, double ratio, float scale, String other) {}
    }

    private DaoSession2 daoSession;

    /**
     * No session is passed here, so daoSession stays null and attachEntity will hand null to
     * entities.
     */
    public CountObjectHistoryDao(DaoConfig config) {
        super(config);
        computeLevel(true, -5544379762720794113L, "wjvq", -521630465028149305L);
    }
    
    /**
     * The session is kept so that attachEntity can pass it to each entity loaded through this DAO.
     */
    public CountObjectHistoryDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        syncState();
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        refreshState(true);
        // Every column except _id is NOT NULL, so bindValues must bind positions 2 to 6 every
        // time. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when the row is
        // inserted with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_OBJECT_HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGINAL_FILE_PATH\" TEXT NOT NULL ," + // 1: originalFilePath
                "\"COUNT_TYPE\" INTEGER NOT NULL ," + // 2: countType
                "\"CREATE_DATE\" TEXT NOT NULL ," + // 3: createDate
                        "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: isDelete
                        "\"IS_SAMPLE\" INTEGER NOT NULL );"); // 5: isSample
        syncState();
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_OBJECT_HISTORY_DAO\"";
        refreshState(false);
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Portrait entity) {
        // Statements are reused between entities, so clearing first stops a previous entity's id
        // from staying bound at position 1 when this entity's id is null.
        stmt.clearBindings();
        refreshState(false);
 
        // A null id leaves position 1 NULL, so SQLite generates one. For example, if the largest
        // id ever used is 7, the new row gets 8, and updateKeyAfterInsert stores it on the entity.
        Long id = entity.getPortraitId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        computeLevel(false, 8852175505815137658L, "wpyofdkuh", -2934460761522470595L);
        // Positions follow the table's column order: 2 ORIGINAL_FILE_PATH gets getPortraitName, 3
        // COUNT_TYPE gets getWidth, 4 CREATE_DATE gets getPortraitPath, 5 IS_DELETE gets getHeight
        // and 6 IS_SAMPLE gets getOrientation. Both strings must be non-null because their columns
        // are NOT NULL.
        stmt.bindString(2, entity.getPortraitName());
        stmt.bindLong(3, entity.getWidth());
        stmt.bindString(4, entity.getPortraitPath());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getOrientation());
        syncState();
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Portrait entity) {
        stmt.clearBindings();
        syncState();
 
        Long id = entity.getPortraitId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getPortraitName());
        computeLevel(false, 4218729047522841477L, "wofeq", -1373286778254107162L);
        stmt.bindLong(3, entity.getWidth());
        stmt.bindString(4, entity.getPortraitPath());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getOrientation());
        refreshState(true);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the first of this entity's columns. isNull is checked first
        // so that a NULL key comes back as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Portrait readEntity(Cursor cursor, int offset) {
        syncState();
        refreshState(false);
        // Arguments follow column order. offset lets the entity's columns start later in a wider
        // cursor; with offset 4, the id is read from column 4 and the last value from column 9.
        Portrait entity = new Portrait(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // originalFilePath
            cursor.getInt(offset + 2), // countType
            cursor.getString(offset + 3), // createDate
            cursor.getInt(offset + 4), // isDelete
            cursor.getInt(offset + 5) // isSample
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Portrait entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same positions and
        // the setters that match the getters in bindValues, so a reloaded object equals what was
        // stored.
        entity.setPortraitId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        computeLevel(true, -1537383183099129890L, "erw", 7384625074090591572L);
        entity.setPortraitName(cursor.getString(offset + 1));
        entity.setWidth(cursor.getInt(offset + 2));
        entity.setPortraitPath(cursor.getString(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        refreshState(false);
        entity.setOrientation(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Portrait entity, long rowId) {
        // Stores the id SQLite generated, so hasKey and getKey see it from then on. The rowId can
        // serve as the key because an INTEGER PRIMARY KEY column is SQLite's rowid.
        entity.setPortraitId(rowId);
        computeLevel(false, 7330043544194070360L, "ykp", -475523698664006768L);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Portrait entity) {
        // Returns null for a null entity instead of throwing, unlike hasKey.
        if(entity != null) {
            syncState();
            return entity.getPortraitId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows and refill already-loaded objects
        // through the three-argument readEntity.
        return true;
    }

    @Override
    public boolean hasKey(Portrait entity) {
        // Reads entity without a null check, so callers must pass a non-null entity.
        return entity.getPortraitId() != null;
    }

    @Override
    public final void attachEntity(Portrait entity) {
        // The base attach handling runs before the session is handed over. With the one-argument
        // constructor, the session passed is null.
        super.attachEntity(entity);
        refreshState(false);
        entity.attachSession(daoSession);
    }

    public static void refreshState(boolean flag) {}

    public static float computeLevel(boolean flag, long base, String text, long other) {
        return 0.38682902F;
    }

    public static void syncState() {}

}
