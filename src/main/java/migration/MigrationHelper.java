package migration;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the stored rows: each listed DAO's table is copied to a
 * "&lt;table&gt;_TEMP" table, the listener drops and creates all tables, then the rows are copied
 * back into the columns that both schemas share and the copies are dropped. A column that is new
 * and NOT NULL without a default gets 0 (or '' for TEXT) in the restored rows.
 */
public final class MigrationHelper {

    /**
     * Called only between snapshot and restore: drop gets ifExists true and create gets
     * ifNotExists false, so creation relies on the drop having removed every table.
     */
    public interface ReCreateAllTableListener {
        void onDropAllTables(Database db, boolean ifExists);

        void onCreateAllTables(Database db, boolean ifNotExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        for (String table : tables) {
            String temp = table + "_TEMP";
            // A _TEMP table left by an earlier run would make the CREATE TABLE ... AS below fail,
            // so it is cleared first.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            // A table missing from the old database gets no snapshot, and the restore loop skips
            // it.
            if (tableExists(db, table)) {
                db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
            }
        }

        listener.onDropAllTables(db, true);
        // Plain CREATE TABLE, so any table the drop missed makes this fail.
        listener.onCreateAllTables(db, false);

        for (String table : tables) {
            String temp = table + "_TEMP";
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns = columnNames(db, temp);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            // Walking the new table's columns means a column found only in the old schema is not
            // copied.
            Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            try {
                while (info.moveToNext()) {
                    String column = info.getString(info.getColumnIndex("name"));
                    String value;
                    // Example: old (_id, NAME) and new (_id, NAME, AGE INTEGER NOT NULL) give
                    // INSERT INTO "T" ("_id","NAME","AGE") SELECT "_id","NAME",0 FROM "T_TEMP".
                    if (oldColumns.contains(column)) {
                        value = "\"" + column + "\"";
                    } else if (info.getInt(info.getColumnIndex("notnull")) == 1
                            && info.isNull(info.getColumnIndex("dflt_value"))) {
                        String type = info.getString(info.getColumnIndex("type"));
                        value = "TEXT".equalsIgnoreCase(type) ? "''" : "0";
                    } else {
                        // A new column that is nullable or has a default is left out, so SQLite
                        // fills it with NULL or that default.
                        continue;
                    }
                    if (into.length() > 0) {
                        into.append(',');
                        select.append(',');
                    }
                    into.append('"').append(column).append('"');
                    select.append(value);
                }
            } finally {
                info.close();
            }
            // With no column to copy, no rows are restored, but the snapshot is still dropped.
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnNames(Database db, String table) {
        // LIMIT 0 returns no rows, only the cursor's column header.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
