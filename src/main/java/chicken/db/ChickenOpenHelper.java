/*
 * Opens the greenDAO database for the two record tables. On a schema upgrade it hands them to
 * MigrationHelper, along with callbacks that drop and recreate all tables through DaoMaster.
 */
package chicken.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;

import migration.MigrationHelper;

public class ChickenOpenHelper extends DaoMaster.OpenHelper {
  public ChickenOpenHelper(Context context, String name) {
    super(context, name);
  }

  /**
   * oldVersion and newVersion are not inspected, so every upgrade takes the same path; the DAO
   * classes passed at the end name the tables handed to the migration.
   */
  @Override
  public void onUpgrade(Database db, int oldVersion, int newVersion) {
    MigrationHelper.migrate(db,
        new MigrationHelper.ReCreateAllTableListener() {
          @Override
          public void onDropAllTables(Database db, boolean ifExists) {
            DaoMaster.dropAllTables(db, ifExists);
          }

          @Override
          public void onCreateAllTables(Database db, boolean ifNotExists) {
            DaoMaster.createAllTables(db, ifNotExists);
          }
        },ChickenFactoryRecordDao.class, ChickenBreedRecordDao.class);
  }
}
