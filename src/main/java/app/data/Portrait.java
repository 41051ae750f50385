package app.data;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import app.history.CountObjectLocationDao;
import app.history.CountObjectHistoryDao;

/**
 * Portrait entity. Its faces load lazily as LocationBean rows, and its own delete, refresh and
 * update go through the DAO from getRecordDao.
 */
public class Portrait {

    private Long portraitId;

    private String portraitName;

    private String portraitPath;

    private int width;

    private int height;

    private int orientation;

    private List<LocationBean> faces;

    /**
     * Parameters run id, name, width, path, height, orientation, which differs from the field
     * order.
     */
    public Portrait(Long portraitId, String portraitName, int width,

                    String portraitPath, int height, int orientation) {

        this.portraitId = portraitId;

        this.portraitName = portraitName;

        this.width = width;

        this.portraitPath = portraitPath;

        this.height = height;

        this.orientation = orientation;

    }

    public Portrait() {

    }

    public Long getPortraitId() {

        return portraitId;

    }

    public void setPortraitId(Long portraitId) {

        this.portraitId = portraitId;

    }

    public String getPortraitName() {

        return portraitName;

    }

    public void setPortraitName(String shotName) {

        this.portraitName = shotName;

    }

    public int getWidth() {

        return width;

    }

    public void setWidth(int width) {

        this.width = width;

    }

    public String getPortraitPath() {

        return portraitPath;

    }

    public void setPortraitPath(String portraitPath) {

        this.portraitPath = portraitPath;

    }

    public int getHeight() {

        return height;

    }

    public void setHeight(int height) {

        this.height = height;

    }

    public int getOrientation() {

        return orientation;

    }

    public void setOrientation(int orientation) {

        this.orientation = orientation;

    }

    /**

     * To-many relationship, resolved on first access (and after reset).

     * Changes to to-many relations are not persisted, make changes to the target entity.

     */

    public List<LocationBean> getFaces() {

        // Only the first call, or the first after resetFaces, runs a query; later calls return the
        // cached list.
        if (faces == null) {

            final DaoSession2 daoSession = this.session;

            if (daoSession == null) {

                throw new DaoException("Entity is detached from DAO context");

            }

            CountObjectLocationDao targetDao = daoSession.getCartoonHistoryDao();

            // Looked up by portraitId through findByResultId, outside the lock, so concurrent
            // first calls may both query.
            List<LocationBean> facesNew = targetDao.findByResultId(portraitId);

            synchronized (this) {

                // Rechecked under the lock so that only the first stored list is kept and every
                // caller gets it.
                if (faces == null) {

                    faces = facesNew;

                }

            }

        }

        return faces;

    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */

    public synchronized void resetFaces() {

        // Forces a fresh query on the next getFaces call, which then needs an attached session.
        faces = null;

    }

    /**

     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.

     * Entity must attached to an entity context.

     */

    public void delete() {

        if (recordDao == null) {

            throw new DaoException("Entity is detached from DAO context");

        }

        recordDao.delete(this);

    }

    /**

     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.

     * Entity must attached to an entity context.

     */

    public void refresh() {

        if (recordDao == null) {

            throw new DaoException("Entity is detached from DAO context");

        }

        recordDao.refresh(this);

    }

    /**

     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.

     * Entity must attached to an entity context.

     */

    public void update() {

        if (recordDao == null) {

            throw new DaoException("Entity is detached from DAO context");

        }

        recordDao.update(this);

    }

    /** called by internal mechanisms, do not call yourself. */

    public void attachSession(DaoSession2 session) {

        this.session = session;

        // Passing null detaches the entity; getFaces, delete, refresh and update then throw
        // DaoException.
        recordDao = session != null ? session.getRecordDao() : null;

    }

    private transient DaoSession2 session;

    private transient CountObjectHistoryDao recordDao;

}
