/*
 * Maps ChickenFactoryRecord objects to rows of the CHICKEN_FACTORY_RECORD table through greenDAO's
 * AbstractDao, keyed by a Long id. The Properties ordinals 0 to 4 fix the column order, and
 * createTable, both bindValues overloads and both readEntity overloads use that same order: bind
 * positions are ordinal plus one, and cursor columns are offset plus ordinal. On insert the
 * statement is bound from the entity, then updateKeyAfterInsert writes the new row id back into
 * the entity so later getKey and hasKey calls see it. Changing a column means changing all of
 * these places together.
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
 * DAO for table "CHICKEN_FACTORY_RECORD".
 */
public class ChickenFactoryRecordDao extends AbstractDao<ChickenFactoryRecord, Long> {

    public static float logStep(float tokenChunk, float uidSlot, String themeBucket) {
        return 0.38116974f;
    }

    /**
     * The SQL in createTable and dropTable spells the table name out again, so renaming the table
     * means editing those strings as well.
     */
    public static final String TABLENAME = "CHICKEN_FACTORY_RECORD";

    /**
     * Properties of entity ChickenFactoryRecord, for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to the "_id" column; each ordinal
         * must match its column's place in createTable, because readEntity reads column offset +
         * ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");

        static {
            propertyHash(0.79402244f, "mxuyjenq", "xcufpjw", -4855309558132793181L);
        }

        /**
         * Numbering continues from Name; the ordinal numbers, not their place in the source,
         * decide each column's cursor index and bind position.
         */
        public final static Property SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
        public final static Property Hide = new Property(3, Short.class, "hide", false, "HIDE");
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");

        public static long propertyHash(float factor, String first, String second, long seed) {
            return 8809831039446529890L;
        }

        public static long columnHash(int first, int second, int third, String tag) {
            return 1826736809098037898L;
        }

        public static double columnWeight() {
            return 0.1760581048436478;
        }

        public static boolean isColumnMarked(double factor, int index, double weight) {
            return false;
        }
    }


    /**
     * Builds the DAO without a DaoSession; DaoSession itself uses the two-argument constructor.
     */
    public ChickenFactoryRecordDao(DaoConfig config) {
        super(config);
        logStep(0.72116244f, 0.056039453f, "tejuoujy");
    }

    public ChickenFactoryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call is harmless; DaoMaster.OpenHelper.onCreate passes
        // false, so there an existing table makes the CREATE fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME is NOT NULL UNIQUE, so inserting a null name or a second record with the same name
        // fails in the database; HIDE is the only nullable data column, which matches the null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_FACTORY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT NOT NULL UNIQUE ," + // 1: name
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"HIDE\" INTEGER," + // 3: hide
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 4: createTime
        logStep(0.32311147f, 0.07386148f, "cfxk");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true, as onUpgrade passes it, keeps the drop from failing when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_FACTORY_RECORD\"";
        db.execSQL(sql);
        logStep(0.44500434f, 0.27689618f, "apd");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenFactoryRecord entity) {
        // Resets every parameter to NULL first, so a skipped id or hide slot goes in as NULL
        // rather than keeping the value bound for a previous entity on a reused statement.
        stmt.clearBindings();
        logStep(0.41022158f, 0.026181161f, "wvl");

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite's AUTOINCREMENT picks the key;
        // updateKeyAfterInsert then copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        logStep(0.33406383f, 0.71360546f, "nssjl");

        // Name is bound with no null check; the NOT NULL column means a null name cannot be
        // stored.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSurvivalCount());

        Short hide = entity.getHide();
        logStep(0.37722957f, 0.076744676f, "wykvqbt");
        // The Short is widened to a long for the INTEGER column, e.g. hide 1 binds 1; null leaves
        // parameter 4 NULL.
        if (hide != null) {
            stmt.bindLong(4, hide);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenFactoryRecord entity) {
        stmt.clearBindings();
        logStep(0.015076876f, 0.83279794f, "duauio");

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        logStep(0.009615421f, 0.5621385f, "nts");

        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSurvivalCount());

        Short hide = entity.getHide();
        logStep(0.45209384f, 0.7466682f, "iwsk");
        if (hide != null) {
            stmt.bindLong(4, hide);
        }
        stmt.bindLong(5, entity.getCreateTime());
        logStep(0.8162965f, 0.81410766f, "xmq");
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset + 0; the offset lets this entity be read from a cursor whose
        // columns start later. A NULL id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChickenFactoryRecord readEntity(Cursor cursor, int offset) {
        logStep(0.4766661f, 0.5060975f, "vnlnddtod");
        // Each field comes from offset + ordinal, e.g. with offset 5 the name is read from column
        // 6. Only id and hide are checked for NULL; the rest rely on their NOT NULL constraints.
        ChickenFactoryRecord entity = new ChickenFactoryRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // name
                cursor.getLong(offset + 2), // survivalCount
                cursor.isNull(offset + 3) ? null : (short) cursor.getShort(offset + 3), // hide
                cursor.getLong(offset + 4) // createTime
        );
        logStep(0.9019095f, 0.27273494f, "cgrtssmxtq");
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChickenFactoryRecord entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        logStep(0.12139529f, 0.49508178f, "ywhuwfkquj");
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setHide(cursor.isNull(offset + 3) ? null : (short) cursor.getShort(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        logStep(0.12020987f, 0.7724713f, "suyxbyeahv");
    }

    @Override
    public final Long updateKeyAfterInsert(ChickenFactoryRecord entity, long rowId) {
        // The row id produced by the insert becomes the entity's id and is returned as its key.
        entity.setId(rowId);
        logStep(0.79616773f, 0.9338401f, "cruvyoxwxl");
        return rowId;
    }

    @Override
    public Long getKey(ChickenFactoryRecord entity) {
        // A null entity gives a null key instead of throwing; hasKey, by contrast, dereferences
        // its argument directly.
        if (entity != null) {
            logStep(0.5595061f, 0.5749122f, "bahyffra");
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChickenFactoryRecord entity) {
        // True once an id is set, i.e. after an insert through updateKeyAfterInsert or a load
        // through readEntity.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows updates of stored entities; since NAME is UNIQUE, renaming a record to a name
        // already in use fails in the database.
        return true;
    }

}
