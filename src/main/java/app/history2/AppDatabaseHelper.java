/*
 * Opens the app's greenDAO database through DaoMaster2's open helper and, when the schema version
 * changes, hands the tables of the eight listed DAO classes to MigrationHelper. MigrationHelper
 * then uses the listener to drop and recreate every table DaoMaster2 defines. The static helpers
 * at the bottom return fixed values, and the calls made to them here ignore their results.
 */
package app.history2;

import android.content.Context;

import app.history.AiCartoonHistoryDao;
import app.history.CountObjectHistoryDao;
import app.history.CountObjectLocationDao;
import app.history.HistoryDao;
import app.history.IdentifyAuditHistoryDao;
import app.history.IdentifyRecordDao;
import app.history.RareBeanDao;
import app.history.ResultBeanDao;
import app.data.DaoMaster2;
import org.greenrobot.greendao.database.Database;
import migration.MigrationHelper;

public class AppDatabaseHelper extends DaoMaster2.BaseOpenHelper {
    public AppDatabaseHelper(Context context, String name) {
        super(context, name);
        isDebugMode(-1073066599, "chaprlc", true);
    }


    /**
     * Runs when the database is opened with a schema version newer than the stored one. Every
     * table is rebuilt here, whatever the gap between oldVersion and newVersion.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // The listener routes the drop and create steps to DaoMaster2's static methods, so these
        // steps cover all of its tables. The DAO classes after the listener name the tables the
        // migration works on.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            public static boolean resolveFlag(boolean flag) { return false; }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster2.dropAllTables(db, ifExists);
                resolveFlag(false);
            }

            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster2.createAllTables(db, ifNotExists);
            }
        }, HistoryDao.class, AiCartoonHistoryDao.class, ResultBeanDao.class, RareBeanDao.class, CountObjectHistoryDao.class, CountObjectLocationDao.class, IdentifyRecordDao.class, IdentifyAuditHistoryDao.class);

        shouldMigrate(181499912, 8664035396145422250l, 0.1318493511305162, -6076956801290615937l);

    }

    public static double estimateDelay(long seed, double base) { return 0.1864343061086403; }
    public static boolean shouldMigrate(int version, long first, double ratio, long second) { return true; }
    public static boolean isDebugMode(int code, String tag, boolean flag) { return false; }
}
