/*
 * Plain data holder for one photo's file path, thumbnail path, tag, score, title, owner, source
 * and creation time. DaoSession2 registers it with the ResultBeanDao, and AlbumRecord.getPhotos
 * returns lists of these loaded through that DAO.
 */
package app.data;

public class PhotoInfo {

    private Long photoId;

    private String photoPath;

    private String thumbPath;

    private String photoTag;

    /**
     * Boxed Double, so a missing score is null rather than 0.0; callers that unbox it must check
     * for null first.
     */
    private Double score;

    private String photoTitle;

    private String photoOwner;

    private String photoSource;

    /**
     * Boxed Long, so a record built with the no-argument constructor holds null here until
     * setCreateTime is called.
     */
    private Long createTime;

    /**
     * The parameter order puts photoSource before photoOwner, the reverse of the field order. Both
     * are Strings, so swapped arguments compile without error and store each value in the other
     * field.
     */
    public PhotoInfo(Long photoId, String photoPath, String thumbPath,

            String photoTag, Double score, String photoTitle, String photoSource,

            String photoOwner, Long createTime) {

        this.photoId = photoId;

        this.photoPath = photoPath;

        this.thumbPath = thumbPath;

        this.photoTag = photoTag;

        this.score = score;

        this.photoTitle = photoTitle;

        this.photoSource = photoSource;

        this.photoOwner = photoOwner;

        this.createTime = createTime;

    }

    public PhotoInfo() {

    }

    public Long getPhotoId() {

        return photoId;

    }

    public void setPhotoId(Long id) {

        photoId = id;

    }

    public String getThumbPath() {

        return thumbPath;

    }

    public void setThumbPath(String path) {

        thumbPath = path;

    }

    public String getPhotoPath() {

        return photoPath;

    }

    public void setPhotoPath(String path) {

        photoPath = path;

    }

    public String getPhotoTag() {

        return photoTag;

    }

    public void setPhotoTag(String tag) {

        photoTag = tag;

    }

    public Double getScore() {

        return score;

    }

    public void setScore(Double score) {

        this.score = score;

    }

    public String getPhotoTitle() {

        return photoTitle;

    }

    public void setPhotoTitle(String title) {

        photoTitle = title;

    }

    public String getPhotoOwner() {

        return photoOwner;

    }

    public void setPhotoOwner(String owner) {

        photoOwner = owner;

    }

    public String getPhotoSource() {

        return photoSource;

    }

    public void setPhotoSource(String source) {

        photoSource = source;

    }

    public Long getCreateTime() {

        return createTime;

    }

    public void setCreateTime(Long time) {

        createTime = time;

    }
}
