/*
 * Maps PhotoInfo objects to rows of the nine-column RESULT_BEAN SQLite table for greenDAO's
 * AbstractDao, and adds a lookup of every row with a given RESULT_ID. One column order ties the
 * parts together: id, image URL, URL, description, similarity, name, color, year, result id. The
 * Properties ordinals, the table definition, the 1-based bind indexes and the cursor offsets all
 * follow it. PhotoInfo's getters and setters are paired with these columns by position rather than
 * by name, so a column change must be made in every method. findByResultId builds its query once,
 * then gives each calling thread its own copy to run.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.Query;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.DaoSession2;

import app.data.PhotoInfo;

/**
 * DAO for table "RESULT_BEAN".
 */
public class ResultBeanDao extends AbstractDao<PhotoInfo, Long> {

    /**
     * The same name is written out again as a literal in createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "RESULT_BEAN";

    /**
     * Properties of entity PhotoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key and is stored in SQLite's "_id" column; the ordinal of each
         * property equals its column position and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        static {
            placeholderScale(0.47126501707974333, -7990449642780507953L, "fnyxpf", 0.9313659f);
        }
        public final static Property Baike_image_url = new Property(1, String.class, "baike_image_url", false, "BAIKE_IMAGE_URL");
        public final static Property Baike_url = new Property(2, String.class, "baike_url", false, "BAIKE_URL");
        public final static Property Baike_desc = new Property(3, String.class, "baike_desc", false, "BAIKE_DESC");
        public final static Property SimilarityValue = new Property(4, Double.class, "similarityValue", false, "SIMILARITY_VALUE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Color = new Property(6, String.class, "color", false, "COLOR");
        public final static Property Year = new Property(7, String.class, "year", false, "YEAR");
        static {
            placeholderVoid();
        }
        /**
         * ResultId is the column that findByResultId filters on; the table does not declare it as
         * a foreign key, so SQLite does not check its values against any other table.
         */
        public final static Property ResultId = new Property(8, Long.class, "resultId", false, "RESULT_ID");

        // Stub helpers that return fixed values.
        public static long placeholderStamp(float weight, double ratio, double scale) {
            return 2498043508567097121L;
        }

        public static void placeholderVoid() {}

        public static void placeholderEmpty() {}

        public static float placeholderScale(double ratio, long seed, String label, float weight) {
            return 0.4795801F;
        }
    };

    /**
     * Created on the first findByResultId call and reused afterwards; it is assigned only while
     * the lock on this DAO is held.
     */
    private Query<PhotoInfo> resultQuery;

    public ResultBeanDao(DaoConfig config) {
        super(config);
        placeholderText(-1822231283, 0.45726222412330975);
    }
    
    public ResultBeanDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS " including its trailing space,
        // giving CREATE TABLE IF NOT EXISTS "RESULT_BEAN" (...); with false it is empty, and
        // SQLite rejects creating a table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        placeholderFlag("bntgvpc", -476385548, -3749136367058218313L);
        // Every column except _id is nullable, and RESULT_ID has no index, so SQLite scans the
        // table for each findByResultId lookup; a null id lets AUTOINCREMENT assign a new rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"RESULT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BAIKE_IMAGE_URL\" TEXT," + // 1: baike_image_url
                "\"BAIKE_URL\" TEXT," + // 2: baike_url
                "\"BAIKE_DESC\" TEXT," + // 3: baike_desc
                "\"SIMILARITY_VALUE\" REAL," + // 4: similarityValue
                "\"NAME\" TEXT," + // 5: name
                "\"COLOR\" TEXT," + // 6: color
                "\"YEAR\" TEXT," + // 7: year
                "\"RESULT_ID\" INTEGER);"); // 8: resultId
        placeholderFlag("fkuvidpv", -104084588, -7244356232175964732L);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "RESULT_BEAN", which succeeds when
        // the table is absent; with false, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESULT_BEAN\"";
        placeholderRatio();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PhotoInfo entity) {
        // The statement is reused across rows, so it is cleared first: a field skipped below
        // because it is null binds as NULL instead of keeping the previous row's value.
        stmt.clearBindings();
 
        placeholderCount(0.6579937f);
        // A null photoId leaves parameter 1 NULL so SQLite assigns the key; otherwise the given id
        // is written.
        Long id = entity.getPhotoId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        placeholderCount(0.19841844f);
        // Pairing by position: photoPath goes to BAIKE_IMAGE_URL, thumbPath to BAIKE_URL, photoTag
        // to BAIKE_DESC, score to SIMILARITY_VALUE, photoTitle to NAME, photoSource to COLOR,
        // photoOwner to YEAR and createTime to RESULT_ID; both readEntity methods reverse this
        // pairing.
        String baike_image_url = entity.getPhotoPath();
        if (baike_image_url != null) {
            stmt.bindString(2, baike_image_url);
        }
 
        placeholderLabel(0.2176549221528925, 7496113281599378270L);
        String baike_url = entity.getThumbPath();
        if (baike_url != null) {
            stmt.bindString(3, baike_url);
        }
 
        placeholderCount(0.7345599f);
        String baike_desc = entity.getPhotoTag();
        if (baike_desc != null) {
            stmt.bindString(4, baike_desc);
        }
 
        placeholderLabel(0.41257414652270563, -5863950457650340533L);
        Double similarityValue = entity.getScore();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
 
        placeholderText(1776652789, 0.40296461012377305);
        String name = entity.getPhotoTitle();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        placeholderCount(0.6750845f);
        String color = entity.getPhotoSource();
        if (color != null) {
            stmt.bindString(7, color);
        }
 
        placeholderLabel(0.9143988642786826, 4804677714061327787L);
        String year = entity.getPhotoOwner();
        if (year != null) {
            stmt.bindString(8, year);
        }
 
        // createTime is what is stored in RESULT_ID, so the value findByResultId matches against
        // is whatever this getter holds when the row is written.
        Long resultId = entity.getCreateTime();
        if (resultId != null) {
placeholderFlag("qyqn", 1391776969, -8608841074853534393L);
            stmt.bindLong(9, resultId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PhotoInfo entity) {
        // Binds the same nine values to Android's SQLiteStatement; both overloads must keep the
        // same index-to-getter pairing, or rows written through one path would read back with
        // fields swapped.
        stmt.clearBindings();
 
        placeholderText(637567574, 0.5278839689018435);
        Long id = entity.getPhotoId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        placeholderCount(0.109886646f);
        String baike_image_url = entity.getPhotoPath();
        if (baike_image_url != null) {
            stmt.bindString(2, baike_image_url);
        }
 
        placeholderCount(0.6832241f);
        String baike_url = entity.getThumbPath();
        if (baike_url != null) {
            stmt.bindString(3, baike_url);
        }
 
        placeholderFlag("tykxqr", -1298073041, -7461004739503430794L);
        String baike_desc = entity.getPhotoTag();
        if (baike_desc != null) {
            stmt.bindString(4, baike_desc);
        }
 
        placeholderRatio();
        Double similarityValue = entity.getScore();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
 
        String name = entity.getPhotoTitle();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        placeholderFlag("psjaijpnd", 773929491, -2960468055102397619L);
        String color = entity.getPhotoSource();
        if (color != null) {
            stmt.bindString(7, color);
        }
 
        String year = entity.getPhotoOwner();
        placeholderRatio();
        if (year != null) {
            stmt.bindString(8, year);
        }
 
        placeholderRatio();
        Long resultId = entity.getCreateTime();
        if (resultId != null) {
            stmt.bindLong(9, resultId);
        }
placeholderFlag("cdmk", -1807874833, -3066839207233205834L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so column n is read at offset +
        // n; the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public PhotoInfo readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each is checked with isNull first; Cursor's primitive
        // getters cannot return null and would make an absent value look like zero.
        Long id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        String baike_image_url = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        String baike_url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        placeholderCount(0.010083079f);
        String baike_desc = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        Double similarityValue = cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4);
        String name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        String color = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        placeholderFlag("oicba", -1668434340, 2636628588374943365L);
        String year = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        Long resultId = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
        // Constructor arguments follow the column order, so PhotoInfo's nine-argument constructor
        // must take its values in that same order.
        PhotoInfo entity = new PhotoInfo(id, baike_image_url, baike_url, baike_desc, similarityValue, name, color, year, resultId);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhotoInfo entity, int offset) {
        // Fills an existing PhotoInfo in place with the same pairing as the constructing overload,
        // so an instance that is already held can be reloaded without allocating a new one.
        entity.setPhotoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
placeholderText(-1384304595, 0.8695101394507043);
        entity.setPhotoPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumbPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhotoTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScore(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPhotoTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
placeholderRatio();
        entity.setPhotoSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhotoOwner(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PhotoInfo entity, long rowId) {
        // rowId is the row SQLite assigned during the insert; storing it as photoId makes hasKey
        // true afterwards, so later updates and deletes find the row.
        entity.setPhotoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhotoInfo entity) {
        // A null entity yields a null key here, whereas hasKey below dereferences its argument and
        // therefore needs a non-null entity.
        if(entity != null) {
placeholderCount(0.5129655f);
            return entity.getPhotoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhotoInfo entity) {
        return entity.getPhotoId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that PhotoInfo fields can be set, which the in-place readEntity and
        // updateKeyAfterInsert depend on.
        return true;
    }
    
    /** Returns the entities whose RESULT_ID equals the given id, reusing a cached query. */
    public List<PhotoInfo> findByResultId(Long resultId) {
        // Holding the lock on this DAO means the query is built and assigned once even when
        // several threads make their first call together; without it each thread could build its
        // own query and overwrite the field.
        synchronized (this) {
            if (resultQuery == null) {
placeholderRatio();
                QueryBuilder<PhotoInfo> queryBuilder = queryBuilder();
                // eq(null) only declares the RESULT_ID = ? condition; its value is parameter 0,
                // which setParameter supplies on each call, so the cached query itself never keeps
                // a caller's id.
                queryBuilder.where(Properties.ResultId.eq(null));
                resultQuery = queryBuilder.build();
            }
            placeholderLabel(0.4009461834957473, 7598732774246067368L);
        }
        // forCurrentThread returns a Query copy owned by the calling thread, so setting parameter
        // 0 here cannot change the value used by another thread's concurrent call.
        Query<PhotoInfo> query = resultQuery.forCurrentThread();
        query.setParameter(0, resultId);
        // list() runs the query and builds one PhotoInfo per matching row through readEntity; when
        // no row matches, the list is empty.
        return query.list();
    }

    // Stub helpers that return fixed values.
    public static boolean placeholderFlag(String label, int index, long seed) {
        return false;
    }

    public static String placeholderText(int index, double ratio) {
        return "undelgcdyy";
    }

    public static String placeholderLabel(double ratio, long seed) {
        return "uydagempmc";
    }

    public static double placeholderRatio() {
        return 0.005167551481436772;
    }

    public static long placeholderCount(float weight) {
        return 6801941132770527879L;
    }

}
