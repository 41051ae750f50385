/*
 * Owns the greenDAO schema at version 10 for eight entity tables. The static helpers create or
 * drop every table in one fixed order, and the constructors register each DAO class with the base
 * master so sessions can build their DAOs. The nested helpers open the database file:
 * BaseOpenHelper creates all tables for a new file, while OpenHelper, used by openSession, handles
 * a version bump by dropping and recreating the tables, so stored rows do not survive an upgrade.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.history.AiCartoonHistoryDao;
import app.history.CountObjectHistoryDao;
import app.history.CountObjectLocationDao;
import app.history.HistoryDao;
import app.history.IdentifyAuditHistoryDao;
import app.history.IdentifyRecordDao;
import app.history.RareBeanDao;
import app.history.ResultBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 10): knows all DAOs.
 */
public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helpers; raising it makes the helper find an older
     * on-disk version and run onUpgrade on the next open.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */

    public static void createAllTables(Database db, boolean ifNotExists) {
        AiCartoonHistoryDao.createTable(db, ifNotExists);
        CountObjectHistoryDao.createTable(db, ifNotExists);
        CountObjectLocationDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        IdentifyAuditHistoryDao.createTable(db, ifNotExists);
        IdentifyRecordDao.createTable(db, ifNotExists);
        RareBeanDao.createTable(db, ifNotExists);
        ResultBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */

    public static void dropAllTables(Database db, boolean ifExists) {
        AiCartoonHistoryDao.dropTable(db, ifExists);
        CountObjectHistoryDao.dropTable(db, ifExists);
        CountObjectLocationDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        IdentifyAuditHistoryDao.dropTable(db, ifExists);
        IdentifyRecordDao.dropTable(db, ifExists);
        RareBeanDao.dropTable(db, ifExists);
        ResultBeanDao.dropTable(db, ifExists);
    }

    /**
     * Convenience method using an {@link OpenHelper}, which drops all tables on upgrade.
     */
    public static DaoSession2 openSession(Context context, String name) {
        OpenHelper openHelper = new OpenHelper(context, name);
        Database wrpper = openHelper.getWritableDb();
        DaoMaster2 daoMaster2 = new DaoMaster2(wrpper);
        return daoMaster2.newSession();
    }

    /**
     * Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase and delegates to the main
     * constructor.
     */
    public DaoMaster2(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registers all DAO classes.
     */
    public DaoMaster2(Database db) {
        // Each registered class gets an entry in daoConfigMap, which both newSession overloads
        // hand to DaoSession2.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AiCartoonHistoryDao.class);
        registerDaoClass(CountObjectHistoryDao.class);
        registerDaoClass(CountObjectLocationDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(IdentifyAuditHistoryDao.class);
        registerDaoClass(IdentifyRecordDao.class);
        registerDaoClass(RareBeanDao.class);
        registerDaoClass(ResultBeanDao.class);
    }

    @Override
    public DaoSession2 newSession() {
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade.
     */
    public static class OpenHelper extends BaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * 在此对数据库进行升级。
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            dropAllTables(db, true);
            onCreate(db);
        }

    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs for a file with no schema yet and from onUpgrade right after the drop, so in
            // both cases the tables are absent and ifNotExists can be false.
            createAllTables(db, false);
        }
    }

}
