/*
 * Wires one database connection to eight greenDAO DAOs, one for each entity class in app.data. The
 * constructor gives each DAO its own copy of the shared config and an identity scope of the given
 * type. It then registers each DAO under its entity class. Entities such as AlbumRecord and
 * Portrait receive this session through attachSession and use its getters to reach their own DAO
 * or a related one. clear() empties every identity cache at once.
 */
package app.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import app.history.AiCartoonHistoryDao;
import app.history.CountObjectHistoryDao;
import app.history.CountObjectLocationDao;
import app.history.HistoryDao;
import app.history.IdentifyAuditHistoryDao;
import app.history.IdentifyRecordDao;
import app.history.RareBeanDao;
import app.history.ResultBeanDao;

public class DaoSession2 extends AbstractDaoSession {

    private final DaoConfig aiCartoonHistoryDaoConfig;

    private final DaoConfig recordDaoConfig;

    private final DaoConfig countObjectLocationDaoConfig;

    private final DaoConfig historyDaoConfig;

    private final DaoConfig identifyAuditHistoryDaoConfig;

    private final DaoConfig identifyRecordDaoConfig;

    private final DaoConfig rareBeanDaoConfig;

    private final DaoConfig resultBeanDaoConfig;

    private final AiCartoonHistoryDao aiCartoonHistoryDao;

    private final CountObjectHistoryDao recordDao;

    private final CountObjectLocationDao countObjectLocationDao;

    private final HistoryDao historyDao;

    private final IdentifyAuditHistoryDao identifyAuditHistoryDao;

    private final IdentifyRecordDao identifyRecordDao;

    private final RareBeanDao rareBeanDao;

    private final ResultBeanDao resultBeanDao;

    /**
     * Every one of the eight DAO classes must have an entry in daoConfigMap, because a missing key
     * makes get return null and the clone call throws NullPointerException.
     */
    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope so that each session holds its own
        // identity cache and does not change the shared template in the map.
        aiCartoonHistoryDaoConfig = daoConfigMap.get(AiCartoonHistoryDao.class).clone();
        aiCartoonHistoryDaoConfig.initIdentityScope(type);

        recordDaoConfig = daoConfigMap.get(CountObjectHistoryDao.class).clone();
        recordDaoConfig.initIdentityScope(type);

        countObjectLocationDaoConfig = daoConfigMap.get(CountObjectLocationDao.class).clone();
        countObjectLocationDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        identifyAuditHistoryDaoConfig = daoConfigMap.get(IdentifyAuditHistoryDao.class).clone();
        identifyAuditHistoryDaoConfig.initIdentityScope(type);

        identifyRecordDaoConfig = daoConfigMap.get(IdentifyRecordDao.class).clone();
        identifyRecordDaoConfig.initIdentityScope(type);

        rareBeanDaoConfig = daoConfigMap.get(RareBeanDao.class).clone();
        rareBeanDaoConfig.initIdentityScope(type);

        resultBeanDaoConfig = daoConfigMap.get(ResultBeanDao.class).clone();
        resultBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs are ready, and each one is handed this
        // session.
        aiCartoonHistoryDao = new AiCartoonHistoryDao(aiCartoonHistoryDaoConfig, this);
        recordDao = new CountObjectHistoryDao(recordDaoConfig, this);
        countObjectLocationDao = new CountObjectLocationDao(countObjectLocationDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);
        identifyAuditHistoryDao = new IdentifyAuditHistoryDao(identifyAuditHistoryDaoConfig, this);
        identifyRecordDao = new IdentifyRecordDao(identifyRecordDaoConfig, this);
        rareBeanDao = new RareBeanDao(rareBeanDaoConfig, this);
        resultBeanDao = new ResultBeanDao(resultBeanDaoConfig, this);

        // Links each entity class to its DAO, so entity-level session calls find the DAO from the
        // object's class. For example, a CartoonHistory goes to aiCartoonHistoryDao and a
        // PhotoInfo goes to resultBeanDao.
        registerDao(CartoonHistory.class, aiCartoonHistoryDao);
        registerDao(Portrait.class, recordDao);
        registerDao(LocationBean.class, countObjectLocationDao);
        registerDao(AlbumRecord.class, historyDao);
        registerDao(Record.class, identifyAuditHistoryDao);
        registerDao(IdentifyRecord.class, identifyRecordDao);
        registerDao(RareBean.class, rareBeanDao);
        registerDao(PhotoInfo.class, resultBeanDao);
    }
    
    /**
     * Only the cached entity instances are dropped. No rows are deleted, and later loads read
     * fresh objects from the database.
     */
    public void clear() {
        aiCartoonHistoryDaoConfig.clearIdentityScope();
        recordDaoConfig.clearIdentityScope();
        countObjectLocationDaoConfig.clearIdentityScope();
        historyDaoConfig.clearIdentityScope();
        identifyAuditHistoryDaoConfig.clearIdentityScope();
        identifyRecordDaoConfig.clearIdentityScope();
        rareBeanDaoConfig.clearIdentityScope();
        resultBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO registered for AlbumRecord. AlbumRecord.attachSession uses it for delete,
     * refresh and update.
     */
    public HistoryDao getAlbumDao() {
        return historyDao;
    }

    /**
     * Returns the DAO registered for PhotoInfo. AlbumRecord.getPhotos uses it to load an album's
     * photos.
     */
    public ResultBeanDao getTemplateDao() {
        return resultBeanDao;
    }

    /**
     * Returns the DAO registered for Portrait, which Portrait.attachSession stores.
     */
    public CountObjectHistoryDao getRecordDao() {
        return recordDao;
    }

    public AiCartoonHistoryDao getPhotoDao() {
        return aiCartoonHistoryDao;
    }

    /**
     * Returns the DAO registered for LocationBean. Portrait.getFaces uses it to look up faces by
     * portrait id.
     */
    public CountObjectLocationDao getCartoonHistoryDao() {
        return countObjectLocationDao;
    }

    public IdentifyRecordDao getPortraitDao() {
        return identifyRecordDao;
    }

    public RareBeanDao getLocationDao() {
        return rareBeanDao;
    }

    public IdentifyAuditHistoryDao getIdentifyDao() {
        return identifyAuditHistoryDao;
    }
}
