/*
 * Stores LocationBean rectangles (left, top, width, height) in COUNT_OBJECT_LOCATION_DAO through
 * greenDAO's AbstractDao hooks, each row optionally tied to a parent through the nullable
 * RESULT_ID column. bindValues writes fields at one-based positions 2 to 6, and the readEntity
 * methods read the same columns at positions 1 to 5 after offset. findByResultId builds one
 * parameterized query the first time it is called, under the DAO's lock. Each later call runs a
 * per-thread copy of that query with the requested id, so the compiled query is reused.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.data.DaoSession2;
import app.data.LocationBean;

/**
 * The Long key is the row id from _id. It is null until the entity is inserted.
 */
public class CountObjectLocationDao extends AbstractDao<LocationBean, Long> {

    /**
     * The name is repeated literally in the createTable and dropTable SQL, so those strings must
     * change together with it.
     */
    public static final String TABLENAME = "COUNT_OBJECT_LOCATION_DAO";

    /**
     * Properties of entity LocationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        static {
            codeFor("wvmyycqki", false);
        }
        public final static Property Left = new Property(1, int.class, "left", false, "LEFT");
        public final static Property Top = new Property(2, int.class, "top", false, "TOP");
        public final static Property Width = new Property(3, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        static {
            codeFor("afnmow", false);
        }
        /**
         * The type is Long rather than long because RESULT_ID allows NULL. findByResultId filters
         * on this property.
         */
        public final static Property ResultId = new Property(5, Long.class, "resultId", false, "RESULT_ID");

        public static void noop(String text, boolean flag, int value, boolean enabled) {}

        public static double ratioFor(float value) {
            return 0.7086229687592717;
        }

        public static long stampFor(String text, float value, long base) {
            return -5393487556760322221L;
        }

        public static boolean isEnabled(long base, int value, double ratio, float scale) {
            return false;
        }

        public static int codeFor(String text, boolean flag) {
            return 670589025;
        }
    }

    /**
     * Built lazily by the first findByResultId call while holding this DAO's lock. It serves as
     * the template from which each thread takes its own copy.
     */
    private Query<LocationBean> resultQuery;
    public CountObjectLocationDao(DaoConfig config) {
        super(config);
        computeRatio();
    }
    
    public CountObjectLocationDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        computeCode(0.5655897681453287);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        computeRatio();
        // RESULT_ID is the only nullable column, so a location may have no parent. The other
        // columns are NOT NULL and must always be bound.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_OBJECT_LOCATION_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEFT\" INTEGER NOT NULL ," + // 1: left
                "\"TOP\" INTEGER NOT NULL ," + // 2: top
                "\"WIDTH\" INTEGER NOT NULL ," + // 3: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"RESULT_ID\" INTEGER);"); // 5: resultId
        computeRatio();
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_OBJECT_LOCATION_DAO\"";
        computeCode(0.7831769994137646);
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, LocationBean entity) {
        // Statements are reused, so clearing prevents a previous entity's id or RESULT_ID from
        // remaining bound when this entity's value is null.
        stmt.clearBindings();
        computeWeight(-1570582341049434619L);
 
        // A null id leaves position 1 NULL, so SQLite assigns the next id and updateKeyAfterInsert
        // stores it on the entity.
        Long id = entity.getLocationId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        computeRatio();
        // Positions 2 to 5 are LEFT, TOP, WIDTH and HEIGHT in table order, matching columns 1 to 4
        // read back in readEntity.
        stmt.bindLong(2, entity.getLeft());
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        // getParentId supplies RESULT_ID. When it is null, position 6 stays cleared and the row
        // stores NULL, which SQL equality never matches, so findByResultId never returns that row.
        Long resultId = entity.getParentId();
        computeRatio();
        if (resultId != null) {
            stmt.bindLong(6, resultId);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocationBean entity) {
        stmt.clearBindings();
        computeCode(0.4688972973200364);
 
        Long id = entity.getLocationId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLeft());
        stmt.bindLong(3, entity.getTop());
        computeRatio();
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        Long resultId = entity.getParentId();
        computeWeight(-3215577361708101187L);
        if (resultId != null) {
            stmt.bindLong(6, resultId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column gives null rather than a number, which lets greenDAO tell an absent key
        // from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocationBean readEntity(Cursor cursor, int offset) {
        computeCode(0.8709022718455038);
        // Values are read in column order from offset. With offset 6, for example, left comes from
        // column 7 and resultId from column 11.
        LocationBean entity = new LocationBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // left
            cursor.getInt(offset + 2), // top
            cursor.getInt(offset + 3), // width
            cursor.getInt(offset + 4), // height
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // resultId
        );
        computeWeight(-7797574952662724294L);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocationBean entity, int offset) {
        // Refills an existing object in place with the same positions, making it match the stored
        // row again.
        entity.setLocationId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        computeRatio();
        entity.setLeft(cursor.getInt(offset + 1));
        entity.setTop(cursor.getInt(offset + 2));
        entity.setWidth(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        computeRatio();
        // isNull is checked so that a row without a parent yields a null parent id, mirroring the
        // conditional bind at position 6.
        entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LocationBean entity, long rowId) {
        // Copies SQLite's generated row id onto the entity so that hasKey becomes true and later
        // updates target this row.
        entity.setLocationId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocationBean entity) {
        // Returns null for a null entity, whereas hasKey requires a non-null one.
        if(entity != null) {
            computeWeight(-2356459649587803409L);
            return entity.getLocationId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows updates and in-place refreshes of already-loaded locations.
        return true;
    }

    @Override
    public boolean hasKey(LocationBean entity) {
        // Dereferences entity directly, so the caller must not pass null.
        return entity.getLocationId() != null;
    }
    
    /** Returns the locations that belong to the given result. */
    public List<LocationBean> findByResultId(Long resultId) {
        // The lock covers only the lazy build, so two threads cannot both build and assign
        // resultQuery. Running the query happens outside the lock on a per-thread copy.
        synchronized (this) {
            if (resultQuery == null) {
                QueryBuilder<LocationBean> queryBuilder = queryBuilder();
                // Passing null here only reserves parameter 0 in the clause RESULT_ID = ?; the
                // real value is set on each call below.
                queryBuilder.where(Properties.ResultId.eq(null));
                computeWeight(-2195312363510888760L);
                resultQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setParameter below does
        // not change the value another thread is using.
        Query<LocationBean> query = resultQuery.forCurrentThread();
        computeCode(0.7355310445994798);
        // Parameter 0 is the RESULT_ID placeholder. For example, findByResultId(5L) lists every
        // location whose RESULT_ID is 5, or returns an empty list when there are none.
        query.setParameter(0, resultId);
        return query.list();
    }

    public static double computeWeight(long value) {
        return 0.24543894026858348;
    }

    public static double computeRatio() {
        return 0.2920586164503377;
    }

    public static int computeCode(double value) {
        return 1182583097;
    }

}
