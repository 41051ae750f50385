package app.data;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import app.history.HistoryDao;
import app.history.ResultBeanDao;

/**
 * Album entity. Its photos load lazily, and its own delete, refresh and update go through the DAO
 * from getAlbumDao.
 */
public class AlbumRecord {

    private Long albumId;

    private String albumName;

    private Integer albumType;

    private String coverPath;

    private int sortOrder;

    private String remark;




    private List<PhotoInfo> photos;




    /**
     * Arguments follow the field order; sortOrder is a primitive and cannot be null.
     */
    public AlbumRecord(Long albumId, String albumName, Integer albumType,

            String coverPath, int sortOrder, String remark) {

        this.albumId = albumId;

        this.albumName = albumName;

        this.albumType = albumType;

        this.coverPath = coverPath;

        this.sortOrder = sortOrder;

        this.remark = remark;

    }




    public AlbumRecord() {

    }




    public Long getAlbumId() {

        return albumId;

    }




    public void setAlbumId(Long id) {

        albumId = id;

    }




    public String getRemark() {

        return remark;

    }




    public void setRemark(String remark) {

        this.remark = remark;

    }




    public String getCoverPath() {

        return coverPath;

    }




    public void setAlbumName(String name) {

        albumName = name;

    }




    public String getAlbumName() {

        return albumName;

    }




    public void setCoverPath(String path) {

        coverPath = path;

    }




    public int getSortOrder() {

        return sortOrder;

    }




    public void setSortOrder(int sortOrder) {

        this.sortOrder = sortOrder;

    }




    public Integer getType() {

        return albumType;

    }




    public void setType(Integer type) {

        albumType = type;

    }




    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */

    public List<PhotoInfo> getPhotos() {

        // Only the first call, or the first after resetPhotos, runs a query; later calls return
        // the cached list.
        if (photos == null) {

            final DaoSession2 daoSession = this.session;



            // Reached when attachSession was never called or was given null.
            if (daoSession == null) {

                throw new DaoException("Entity is detached from DAO context");

            }

            ResultBeanDao targetDao = daoSession.getTemplateDao();

            // Queried outside the lock, so two threads may both query; only the first stored
            // result is kept.
            List<PhotoInfo> photosNew = targetDao

                    .findByResultId(albumId);

            synchronized (this) {

                // Rechecked under the lock so every caller gets the same list instance.
                if (photos == null) {

                    photos = photosNew;

                }

            }

        }

        return photos;

    }




    /** Resets a to-many relationship, making the next get call to query for a fresh result. */

    public synchronized void resetPhotos() {

        // The next getPhotos call queries again and needs an attached session.
        photos = null;

    }




    /**

     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.

     * Entity must attached to an entity context.

     */

    public void delete() {

        // Set only by attachSession; refresh and update make the same check.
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

        // Passing null detaches the entity, after which getPhotos, delete, refresh and update
        // throw DaoException.
        recordDao = session != null ? session.getAlbumDao() : null;

    }




    private transient DaoSession2 session;




    private transient HistoryDao recordDao;
}
