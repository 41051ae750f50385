/*
 * Maps Record objects to rows of the IDENTIFY_AUDIT_HISTORY_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it creates the schema, inserts, loads and updates.
 * One column order ties the parts together: id, file path, time, name, similarity, type. The
 * Properties ordinals, the table definition, the bind indexes (ordinal plus one) and the cursor
 * offsets (offset plus ordinal) all follow it, so a column change has to be made in every one of
 * them. The key is the nullable Long id, which SQLite fills on insert and updateKeyAfterInsert
 * copies back into the entity.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.DaoSession2;

import app.data.Record;

/**
 * DAO for table "IDENTIFY_AUDIT_HISTORY_BEAN".
 */
public class IdentifyAuditHistoryDao extends AbstractDao<Record, Long> {

    /**
     * The same name is written out again as a literal in createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "IDENTIFY_AUDIT_HISTORY_BEAN";

    /**
     * Properties of entity Record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal (equal to the column position), Java type, field name,
         * primary-key flag and column name; QueryBuilder conditions use the column name, and Id is
         * stored in SQLite's "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        static {
            placeholderAmount(-390785913, "eemp");
        }
        public final static Property OriginalFilePath = new Property(1, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property SimilarityValue = new Property(4, Double.class, "similarityValue", false, "SIMILARITY_VALUE");
        /**
         * IdentifyType is a primitive int, matching the NOT NULL column and the unchecked getInt
         * in readEntity; every other property is boxed so that a missing value can be stored as
         * NULL.
         */
        public final static Property IdentifyType = new Property(5, int.class, "identifyType", false, "IDENTIFY_TYPE");

        // Stub helpers that return fixed values.
        public static boolean placeholderCheck(double ratio, String label) {
            return false;
        }

        public static String placeholderName() {
            return "byfisok";
        }

        public static String placeholderCode(long seed) {
            return "gpilmoopa";
        }

        public static double placeholderAmount(int index, String label) {
            return 0.23196794259265707;
        }

        public static int placeholderSize(int index, float weight, long seed) {
            return 471279636;
        }
    };


    public IdentifyAuditHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public IdentifyAuditHistoryDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
placeholderTag();
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS " including its trailing space,
        // giving CREATE TABLE IF NOT EXISTS "IDENTIFY_AUDIT_HISTORY_BEAN" (...); with false it is
        // empty, and creating a table that already exists fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
placeholderIndex(-1179517208, 535348916, 4315681452764946170L);
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with id left NULL gets
        // a new rowid that SQLite does not reuse; IDENTIFY_TYPE is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTIFY_AUDIT_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGINAL_FILE_PATH\" TEXT," + // 1: originalFilePath
                "\"TIME\" INTEGER," + // 2: time
                "\"NAME\" TEXT," + // 3: name
                "\"SIMILARITY_VALUE\" REAL," + // 4: similarityValue
                "\"IDENTIFY_TYPE\" INTEGER NOT NULL );"); // 5: identifyType
placeholderTag();
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "IDENTIFY_AUDIT_HISTORY_BEAN", which
        // succeeds when the table is absent; with false, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTIFY_AUDIT_HISTORY_BEAN\"";
        db.execSQL(sql);
placeholderIndex(1267296916, -1716896004, 758800516547148146L);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Record entity) {
        // The statement is reused across rows, so it is cleared first: a field skipped below
        // because it is null must not keep the previous row's value, and a cleared parameter binds
        // as NULL.
        stmt.clearBindings();
 
placeholderWeight(0.16593691787246234, 0.14809477f, false, 1507101818);
        // A null id leaves parameter 1 NULL so SQLite assigns the key; a non-null id is written as
        // given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Getters are paired with columns by position rather than by name: title fills
        // ORIGINAL_FILE_PATH, ownerId fills TIME, note fills NAME, score fills SIMILARITY_VALUE
        // and count fills IDENTIFY_TYPE; readEntity applies the same pairing in reverse.
        String originalFilePath = entity.getTitle();
placeholderIndex(79412877, 507358491, -3192818188882265073L);
        if (originalFilePath != null) {
            stmt.bindString(2, originalFilePath);
        }
 
placeholderWeight(0.7144001789631629, 0.6371445f, true, -150319898);
        Long time = entity.getOwnerId();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
placeholderToggle();
        String name = entity.getNote();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
placeholderWeight(0.2875266560936337, 0.70901245f, true, 1000080550);
        Double similarityValue = entity.getScore();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
 
        // There is no null check here because IDENTIFY_TYPE is NOT NULL and must be bound for
        // every row.
        stmt.bindLong(6, entity.getCount());
placeholderTag();
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Record entity) {
        // Binds the same values to Android's SQLiteStatement; both overloads must keep the same
        // index-to-getter pairing, or rows written through one path would read back differently.
        stmt.clearBindings();
 
placeholderTag();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
placeholderTag();
        String originalFilePath = entity.getTitle();
        if (originalFilePath != null) {
            stmt.bindString(2, originalFilePath);
        }
 
placeholderTag();
        Long time = entity.getOwnerId();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        String name = entity.getNote();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
placeholderFlag(0.24865359f, "hnk", 0.24051243f, 1015566565);
        Double similarityValue = entity.getScore();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
 
placeholderIndex(1345321115, 1919020021, 7753268554246054848L);
        stmt.bindLong(6, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so column n is read at offset +
        // n; the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public Record readEntity(Cursor cursor, int offset) {
placeholderIndex(-1522258864, 1993278840, -3586587783444447847L);
        // Each nullable column is checked with isNull first, because Cursor's primitive getters
        // cannot return null and the difference between absent and zero would be lost.
        Long id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        String originalFilePath = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        Long time = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        String name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
placeholderIndex(-1726694327, -1672875413, -5239673428981189540L);
        Double similarityValue = cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4);
        int identifyType = cursor.getInt(offset + 5);
        // Constructor arguments follow the column order, so Record's constructor has to take id,
        // file path, time, name, similarity and type in that order.
        Record entity = new Record(id, originalFilePath, time, name, similarityValue, identifyType);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        // Fills an existing Record in place, column for column like the constructing overload, so
        // an instance that is already held can be reloaded without allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
placeholderIndex(-296704235, -143006014, 7825405969459083879L);
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwnerId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScore(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
placeholderWeight(0.838809274509418, 0.856978f, true, -1641863774);
        entity.setCount(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Record entity, long rowId) {
        // rowId is the row SQLite assigned during the insert; storing it in the entity makes
        // hasKey true from then on, so later updates and deletes can find the row.
        entity.setId(rowId);
placeholderFlag(0.101543784f, "eupa", 0.63171434f, -1103164073);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Record entity) {
        // A null entity yields a null key here, whereas hasKey below dereferences its argument and
        // therefore needs a non-null entity.
        if(entity != null) {
placeholderIndex(1259009499, 1159187173, 4245604262999649824L);
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Record entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that Record fields can be set, which the in-place readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }

    // Stub helpers that return fixed values.
    public static double placeholderWeight(double ratio, float weight, boolean enabled, int index) {
        return 0.16582420259334407;
    }

    public static int placeholderIndex(int index, int offset, long seed) {
        return -1771039901;
    }

    public static boolean placeholderFlag(float weight, String label, float scale, int index) {
        return true;
    }

    public static boolean placeholderToggle() {
        return false;
    }

    public static String placeholderTag() {
        return "rqk";
    }
    
}
