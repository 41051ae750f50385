package dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The type under which the identify screens hold the history DAO (HistoryDao): greenDAO's
 * AbstractDao, with nothing added.
 */
public abstract class IdentifyRecordItemDao<T, K> extends AbstractDao<T, K> {

    public IdentifyRecordItemDao(DaoConfig config) {
        super(config);
    }

    public IdentifyRecordItemDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }
}
