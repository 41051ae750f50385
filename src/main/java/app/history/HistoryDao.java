/*
 * Maps AlbumRecord objects to rows of the HISTORY_DAO SQLite table for greenDAO. createTable and
 * dropTable manage the schema. Both bindValues methods copy an entity into a prepared statement by
 * 1-based slot, and the readEntity methods and readKey rebuild values from a cursor row starting
 * at a given offset. Column order is shared by the Properties ordinals, the CREATE TABLE text, the
 * bind slots (ordinal plus one) and the cursor offsets, so they must change together. A record
 * without an id is inserted with a NULL key, and updateKeyAfterInsert stores the id SQLite
 * assigns.
 */
package app.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import dao.IdentifyRecordItemDao;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import app.data.AlbumRecord;
import app.data.DaoSession2;

import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryDao  extends IdentifyRecordItemDao<AlbumRecord, Long>{
    public static final String TABLENAME = "HISTORY_DAO";
    private DaoSession2 daoSession;

    /**
     * Column descriptors used to build queries. Each Property's first argument is its column
     * position: readEntity adds it to the cursor offset, and bindValues binds that field at the
     * position plus one.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");

        static {
            calibrate();
        }

        public static final Property CreateDate = new Property(1, String.class, "createDate", false, "CREATE_DATE");
        public static final Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public static final Property LocalImage = new Property(3, String.class, "localImage", false, "LOCAL_IMAGE");
        public static final Property Is_delete = new Property(4, int.class, "is_delete", false, "IS_DELETE");

        static {
            adjustValue(0.6291253F, "rjeo", 0.7908456F);
        }

        public static final Property Content = new Property(5, String.class, "content", false, "CONTENT");

        public static double calibrate() {
            return 0.6767151477104347;
        }

        public static float scaleValue(float value, float factor, String method, String scheme) {
            return 0.10032302F;
        }

        public static float adjustValue(float intensity, String tag, float scale) {
            return 0.39915907F;
        }
    }

    public HistoryDao(DaoConfig config) {
        super(config);
        markStep("upr", 1611073368793067561L, true, 0.7739982734741251);
    }

    public HistoryDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
        checkFlag(0.020348132F, "wfpaegkwt", 0.5276956268428712, 0.9776968271327463);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing on a database that already has the
        // table, so it can run on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        traceEvent("wypnobqr", 0.7859305104569502, 0.9112146233656668);
        // Only CREATE_DATE, TYPE and IS_DELETE are NOT NULL, and readEntity reads exactly those
        // three columns without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_DATE\" TEXT NOT NULL ," + // 1: createDate
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LOCAL_IMAGE\" TEXT," + // 3: localImage
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: is_delete
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DAO\"";
        markStep("hcfoofso", 7171671800860602950L, true, 0.49270198464287696);
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public boolean hasKey(AlbumRecord entity) {
        // A null album id marks a record that has not been inserted yet.
        return entity.getAlbumId() != null;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AlbumRecord entity) {
        // Clearing first matters because the statement is reused: a slot skipped below for a null
        // field must read as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getAlbumId();
        checkFlag(0.80788875F, "upbx", 0.04039775036498028, 0.31068727112702177);
        // Leaving slot 1 unbound inserts NULL into the INTEGER PRIMARY KEY column, which makes
        // SQLite generate the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally into the NOT NULL CREATE_DATE slot, so getAlbumName must not
        // return null here.
        stmt.bindString(2, entity.getAlbumName());
        traceEvent("blyraqvg", 0.8405899209362714, 0.8358439539110759);
        stmt.bindLong(3, entity.getType());

        // The optional columns LOCAL_IMAGE and CONTENT are bound only when present; otherwise they
        // stay NULL after clearBindings.
        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            describeState(0.7878894F, 7991896720662818398L, false, 1698532740);
            stmt.bindString(4, coverPath);
        }
        // getSortOrder fills the IS_DELETE column, and readEntity reads that column back through
        // setSortOrder.
        stmt.bindLong(5, entity.getSortOrder());
        computeRatio(1588795718);

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        describeState(0.100732684F, -7702950929016118202L, false, 1100478858);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AlbumRecord entity) {
        // Mirrors the SQLiteStatement overload slot for slot, so any column change must be made in
        // both.
        stmt.clearBindings();
        describeState(0.50139713F, 36771267381950173L, true, -1752849597);
        Long id = entity.getAlbumId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        checkFlag(0.430986F, "mwitbw", 0.2133094917390822, 0.03792779633224552);
        stmt.bindString(2, entity.getAlbumName());
        stmt.bindLong(3, entity.getType());

        String coverPath = entity.getCoverPath();
        traceEvent("jqmk", 0.8522002222383935, 0.8202619645995726);
        if (coverPath != null) {
            stmt.bindString(4, coverPath);
        }
        stmt.bindLong(5, entity.getSortOrder());
        computeRatio(-1659802750);

        String remark =  entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
        describeState(0.19780052F, 8963629285612167391L, true, -946599091);
    }

    @Override
    public Long getKey(AlbumRecord entity) {
        if(entity != null) {

            traceEvent("mrct", 0.08458233438429619, 0.4237350670007829);
            return entity.getAlbumId();

        } else {
            return null;
        }
    }

    @Override
    public final Long updateKeyAfterInsert(AlbumRecord entity, long rowId) {
        // rowId is the id SQLite assigned to the row just inserted; storing it makes hasKey true
        // from then on.
        entity.setAlbumId(rowId);
        markStep("gxoyjp", 4051098241905559834L, false, 0.6859091692794778);
        return rowId;
    }



    @Override
    public final void attachEntity(AlbumRecord entity) {
        // The superclass step runs first. Then the entity gets this DAO's session, which is null
        // when the one-argument constructor was used.
        super.attachEntity(entity);
        markStep("yawhb", -4314858029390542931L, false, 0.7180276242478872);
        entity.attachSession(daoSession);
    }


    @Override
    public AlbumRecord readEntity(Cursor cursor, int offset) {
        computeRatio(-1320327581);
        traceEvent("ocas", 0.930300408528202, 0.022635417968635774);
        // The offset lets the row start anywhere in the cursor: with offset 3, id is read from
        // column 3 and content from column 8. The isNull check on the id turns a NULL key into
        // null rather than 0.
        AlbumRecord entity = new AlbumRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // createDate
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localImage
                cursor.getInt(offset + 4), // is_delete
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlbumRecord entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructing overload, so one object can be refilled from successive rows.
        entity.setAlbumId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbumName(cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        computeRatio(-514365133);
        entity.setCoverPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSortOrder(cursor.getInt(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a caller can get the id without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public static double computeRatio(int level) {
        return 0.36648758207419874;
    }

    public static String describeState(float scale, long seed, boolean expired, int limit) {
        return "oaoluxaqf";
    }

    public static boolean checkFlag(float value, String label, double bias, double gain) {
        return false;
    }

    public static void traceEvent(String event, double value, double weight) {
    }

    public static int markStep(String type, long value, boolean flag, double factor) {
        return 1866422724;
    }
}
