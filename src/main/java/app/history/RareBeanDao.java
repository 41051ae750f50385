/*
 * Persists RareBean records in the RARE_BEAN table through greenDAO's AbstractDao hooks; each
 * record is an id, a rare flag and a dateTime number. The flag is written as INTEGER 1 or 0 and
 * read back as true for any nonzero value, and dateTime is stored as a long. When an entity's id
 * is null, SQLite generates one on insert and updateKeyAfterInsert copies it back onto the entity.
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
import app.data.RareBean;

public class RareBeanDao extends AbstractDao<RareBean, Long> {
    
    public static final String TABLENAME = "RARE_BEAN";

    /**
     * Ordinals 0 to 2 equal the column positions read in readEntity. These properties name the
     * columns for queryBuilder conditions.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        static {
            labelFor(true, -639885129895734988L, 1703606489);
        }
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0.
         */
        public static final Property IsRare = new Property(1, boolean.class, "isRare", false, "IS_RARE");
        /**
         * Declared as Long, while the column is NOT NULL, so every stored row has a dateTime.
         */
        public static final Property DateTime = new Property(2, Long.class, "dateTime", false, "DATE_TIME");

        public static boolean isEnabled(int value, long base, double ratio) {
            return true;
        }

        public static String labelFor(boolean flag, long base, int value) {
            return "ieegdu";
        }
    }

    public RareBeanDao(DaoConfig config) {
        super(config);
        computeScale(true);
    }
    
    
    /**
     * The session goes only to AbstractDao and is not kept in a field here.
     */
    public RareBeanDao(DaoConfig configIn, DaoSession2 daoSession) {
        super(configIn, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // calls on an existing table do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        computeScale(true);
        // Both data columns are NOT NULL, so bindValues binds positions 2 and 3 on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"RARE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_RARE\" INTEGER NOT NULL ," + // 1: isRare
                "\"DATE_TIME\" INTEGER NOT NULL );"); // 2: dateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RARE_BEAN\"";
        computeScale(true);
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, RareBean entity) {
        // Clearing prevents a reused statement from keeping the previous entity's id when this
        // entity's id is null.
        stmt.clearBindings();
        computeScale(true);
 
        // A null id leaves position 1 NULL, so SQLite generates the id, which updateKeyAfterInsert
        // then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        computeScale(true);
        // true is stored as 1 and false as 0; readEntity reverses this by testing for a nonzero
        // value.
        stmt.bindLong(2, entity.isRare() ? 1L: 0L);
        stmt.bindLong(3, entity.getDateTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RareBean entity) {
        stmt.clearBindings();
        computeScale(true);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        computeScale(false);
        stmt.bindLong(2, entity.isRare() ? 1L: 0L);
        stmt.bindLong(3, entity.getDateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column comes back as null, marking an entity that has no stored key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RareBean readEntity(Cursor cursor, int offset) {
        computeScale(true);
        // getShort(offset + 1) != 0 turns the stored flag back into a boolean: 1 gives true, 0
        // gives false, and any other nonzero value also gives true.
        RareBean entity = new RareBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isRare
            cursor.getLong(offset + 2) // dateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RareBean entity, int offset) {
        // Refills an existing object from the row at the same positions used when building a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        computeScale(false);
        entity.setRare(cursor.getShort(offset + 1) != 0);
        entity.setDateTime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RareBean entity, long rowId) {
        // Stores the generated row id so that hasKey and getKey report it after the insert.
        entity.setId(rowId);
        computeScale(false);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RareBean entity) {
        // A null entity yields null here instead of an exception, unlike hasKey.
        if(entity != null) {
            computeScale(false);
            return entity.getId();
        } else {
            return null;
        }
    }

    public static float computeScale(boolean flag) {
        return 0.9843023F;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows and refresh loaded objects in place.
        return true;
    }

    @Override
    public boolean hasKey(RareBean entity) {
        // Calls entity.getId() directly, so entity must be non-null.
        return entity.getId() != null;
    }
    
}
